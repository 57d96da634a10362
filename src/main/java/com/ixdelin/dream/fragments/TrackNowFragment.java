/*
 * Shows a horizontal list of employees above a map and draws markers for live positions fetched
 * from the server. onCreateView inflates the layout, binds the list and asks the child map
 * fragment for its map. onMapReady then stores the map and asks for positions with member code
 * "0", uFor "1" and type "Employee", while onResume rebuilds the adapter and downloads the
 * employee list. A tap on a list item comes back through onItemClick, which redraws markers for
 * that member code with uFor "0". Both requests take the base URL and user details from
 * AppSessionManager, and their Retrofit callbacks write into eldataModel and mMap.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.EmployeeDataModel;
import com.ixdelin.dream.Networks.Model.EmployeeListDataModel;
import com.ixdelin.dream.Networks.Model.LiveLatLonRequest;
import com.ixdelin.dream.Networks.Model.LiveLatLongListRequest;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.EmployeeListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter and SupportMapFragment both call back into this same instance, one through
 * onItemClick and the other through onMapReady.
 */
public class TrackNowFragment extends Fragment implements RecyclerviewItemClickForEmployeeTracking,OnMapReadyCallback{

    /**
     * Filled by ButterKnife.bind in onCreateView; it stays null until then.
     */
    @BindView(R.id.rv_EmployeeLiveTrack)
    RecyclerView recyclerViewEmployeeList;

    /**
     * Null until onMapReady runs. livePointerPut clears and draws on it with no null check, so it
     * needs the map to be ready first.
     */
    private GoogleMap mMap;

    private EmployeeListAdapter elAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    private View mView;

    /**
     * The adapter built in initializedFields is given this list. The download callback clears and
     * refills it in place, and notifyDataSetChanged then shows the new rows.
     */
    private List<EmployeeListDataModel> eldataModel = new ArrayList<>();


    /**
     * Replaced by each position response whose error is 0, so it holds the rows the current
     * markers were drawn from.
     */
    List<LiveLatLongListRequest> liveLatLongListRequests = new ArrayList<>();

    public TrackNowFragment() {

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mView = inflater.inflate(R.layout.fragment_track_now, container, false);
        // Binds recyclerViewEmployeeList from the inflated view, so the list is usable from here
        // on.
        ButterKnife.bind(this,mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The map sits in a child fragment of this layout, so it is found through the child
        // fragment manager. getMapAsync calls onMapReady later, not during this method.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_employeeLiveTrack);
        mapFragment.getMapAsync(this);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen builds a new adapter and fetches the
        // employee list again.
        initializedFields();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The first request made once the map exists. Because uFor is not "0", rows without a
        // position are only logged by name and produce no toast.
        livePointerPut("0","1","Employee");
    }

    void initializedFields(){
        // Passing this fragment as the click callback routes item taps to onItemClick.
        elAdapter = new EmployeeListAdapter(eldataModel,getActivity(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false);
        recyclerViewEmployeeList.setLayoutManager(linearLayoutManager);
        recyclerViewEmployeeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewEmployeeList.setAdapter(elAdapter);

        downloadEmployeeList();
    }

    private void downloadEmployeeList() {
        // When offline, a snackbar shows on the fragment's view and nothing is requested.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAllEmployeeList(appSessionManager.getUserDetails().get("userid")
                    , appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<EmployeeDataModel>() {
                @Override
                public void onResponse(Call<EmployeeDataModel> call, Response<EmployeeDataModel> response) {
                    // Drops a late reply once the fragment has no activity, because the toast
                    // needs that activity.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // Clearing before adding keeps the download that runs on each resume from
                        // stacking duplicate rows.
                        eldataModel.clear();
                        eldataModel.addAll(response.body().getSearchResult());
                        elAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("SETLOCATIONEMPLOYEELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<EmployeeDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.d("SETLOCATIONEMPLOYEELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String id, String name, String who) {
        // The tapped employee's live position alone: "Data not available." when there is none.
        livePointerPut(id, "0", who);
    }

    /**
     * memCode, uFor and employeeType go to the server along with the session's user name, password
     * and category. When offline, this does nothing: no dialog opens, no message shows and the old
     * markers stay on the map.
     */
    private void livePointerPut(String memCode, String uFor, final String employeeType) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Clearing first means each call replaces the earlier markers instead of adding to
            // them.
            mMap.clear();
            // The dialog is not cancellable, so the screen waits behind it until a callback
            // dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getLiveLatLongListEmployee(
                    appSessionManager.getUserDetails().get("UserName")
                    , appSessionManager.getUserDetails().get("UserPass")
                    , appSessionManager.getUserDetails().get("UserCategory")
                    , employeeType
                    , memCode
                    , uFor
            ).enqueue(new Callback<LiveLatLonRequest>() {
                @Override
                public void onResponse(Call<LiveLatLonRequest> call, Response<LiveLatLonRequest> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // The dialog cannot be cancelled, so it is dismissed on every path that
                        // finds the screen still there: success, HTTP error and failure.
                        dialog.dismiss();
                        // If the body's error field is not 0, nothing is drawn and no message
                        // shows, so the map stays empty after the clear above.
                        if (response.body().getError() == 0) {
                            liveLatLongListRequests = response.body().getSearchResult();
                            if (liveLatLongListRequests.size() > 0) {
                                for (int i = 0; i < liveLatLongListRequests.size(); i++) {
                                    LiveLatLongListRequest llReq = liveLatLongListRequests.get(i);
                                    String name = llReq.getName();
                                    String liveTime = llReq.getLivetime();
                                    String livePosition = llReq.getLive();
                                    if (livePosition != null && !livePosition.isEmpty()) {
                                        // The position is split on a comma followed by a space.
                                        // For example, "23.81, 90.41" gives a latitude of 23.81
                                        // and a longitude of 90.41.
                                        String[] latLon = livePosition.split(", ");
                                        String latitude = latLon[0];
                                        String longitude = latLon[1];

                                        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(latLng);
                                        if (liveTime != null && !liveTime.isEmpty()) {
                                            markerOptions.title(name + " || " + liveTime);
                                        } else {
                                            markerOptions.title(name);
                                        }

                                        // The camera moves to each marker in turn at zoom 15, so
                                        // it finishes on the last row that had a position.
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                                        mMap.addMarker(markerOptions);
                                    }
                                    else {
                                        // Item taps pass "0", so a missing position shows a toast
                                        // there. The "1" request from onMapReady only logs the
                                        // name.
                                        if(uFor.equals("0")) {
                                            Toast.makeText(getActivity(), "Data not available.", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            Log.d("LIVETRACK","Data not available for "+name);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<LiveLatLonRequest> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        }
    }
}
