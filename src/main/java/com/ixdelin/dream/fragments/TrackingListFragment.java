/*
 * Shows tracking entries in a two-column grid and loads them from the server ten at a time.
 * onCreateView finds the list, creates the helpers and calls initializedFields. That method resets
 * the list and the offset, fetches offset 0 and registers a bottom-reached listener that asks for
 * the next page. Each page is appended to trackingPeopleList, which the adapter shares, and the
 * loadMore field moves forward only when a page is added.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.TrackingListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.TrackingPeopleListModel;
import com.ixdelin.dream.model.TrackingPeopleModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingListFragment extends Fragment {


    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private TrackingListAdapter trackingListAdapter;
    private RecyclerView trackingListRecycler;
    /**
     * The adapter is built on this list, so rows are appended here and appear after
     * notifyDataSetChanged; the field itself is never reassigned.
     */
    private List<TrackingPeopleListModel> trackingPeopleList = new ArrayList<>();
    /**
     * The offset of the last page added: starts at 0 and grows by 10 as pages arrive. Both this and
     * trackingPeopleList start again in onCreateView, so a new view doesn't repeat the rows.
     */
    private int loadMore = 0;

    public TrackingListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tracking_list, container, false);
        trackingListRecycler = v.findViewById(R.id.trackingListRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        initializedFields();
        return v;
    }

    private void initializedFields() {
        trackingListAdapter = new TrackingListAdapter(trackingPeopleList,getContext());
        // A grid with two columns, so rows fill in pairs.
        trackingListRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        trackingListRecycler.setAdapter(trackingListAdapter);
        trackingPeopleList.clear();
        loadMore = 0;
        parseData(loadMore);
        trackingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks the page after the last one added. The offset moves only when that page's
                // rows arrive, so a failed, offline or error page is asked again at the next bottom.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The parameter shadows the loadMore field, which takes its value once the page's rows are added.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            // The dialog is not cancellable, so the user waits until the callback closes it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The query is the offset and the page size joined by a comma. For example, offset 20
            // gives "20,10".
            String limitQuery = loadMore + "," + 10;
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrackList(limitQuery)
                    .enqueue(new Callback<TrackingPeopleModel>() {
                @Override
                public void onResponse(Call<TrackingPeopleModel> call, Response<TrackingPeopleModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // A body error other than 0 is reported as the end of the list: a toast
                        // shows and no rows are added.
                        if(response.body().getError()==0) {
                            trackingPeopleList.addAll(response.body().getGeoResult());
                            // Stores the offset of the page just added, which the next bottom uses
                            // plus 10. After the pages at 0 and 10 arrive, the field is 10 and the
                            // next query is "20,10".
                            TrackingListFragment.this.loadMore = loadMore;
                            trackingListAdapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Placed after every outcome branch, so an HTTP error or a body error still
                    // closes the dialog while the activity is present.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TrackingPeopleModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
                    // When offline, only a toast shows: no dialog opens and no request is sent.
                    Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
                }
            }
        }
