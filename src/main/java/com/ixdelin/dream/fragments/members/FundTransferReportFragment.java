/*
 * Shows a paged fund-transfer report for the report type picked in a spinner. onCreateView binds
 * the views and asks the server for the list of forms, and the enabled forms fill the spinner.
 * Each spinner pick clears the rows, resets the offset and rebuilds the adapter, which then loads
 * pages of 10 rows from the session's base URL. The adapter's bottom-reached callback asks for the
 * page after the last one that came in. The network callbacks return early once the fragment has
 * no activity.
 */
package com.ixdelin.dream.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.FundTransferReportDataListModel;
import com.ixdelin.dream.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.FundTransferReportAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferReportFragment extends Fragment {

    /**
     * Root view kept from inflation, so the Snackbar in loadPaymentMethodOptions has a view while
     * getView() still gives null.
     */
    View mView;
    @BindView(R.id.spnr_FundTransferReport)
    Spinner spinnerReportType;
    @BindView(R.id.rv_fundTransfer)
    RecyclerView recyclerViewFundTransfer ;
    private FundTransferReportAdapter mAdapter;
    /**
     * Rows on screen. The adapter is built over this same list, so rows added here show after
     * notifyDataSetChanged. The list is cleared on each spinner pick.
     */
    private List<FundTransferReportDataListModel> dataModel = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection ;

    /**
     * Offset of the last page that came in. It moves on by 10 only when a page's rows are added, so
     * a failed page is asked again at the next bottom reach, and goes back to 0 on a new spinner pick.
     */
    int loadMore = 0;
    /**
     * Report type sent to the server: the id of the form picked in the spinner.
     */
    int selectedFormId = 1;
    /**
     * Display names of the enabled forms, with underscores turned into spaces.
     */
    private List<String> fundOpt = new ArrayList<>();
    /**
     * Kept in step with fundOpt, so index i in both lists belongs to the same enabled form; a
     * spinner position gives its form's id here.
     */
    private List<String> fundOptIds = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_transfer_report, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Must run before the spinner listener is set on the next lines, because spinnerReportType
        // stays null until ButterKnife binds it.
        ButterKnife.bind(this, mView);
        loadPaymentMethodOptions();
        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The old report's rows and offset are dropped before the rebuild, so the new type
                // starts from offset 0 in an empty list.
                dataModel.clear();
                loadMore = 0;
                // The spinner position maps straight into fundOptIds. For example, picking
                // position 2 when fundOptIds is ["1","3","5"] sets selectedFormId to 5.
                selectedFormId = Integer.parseInt(fundOptIds.get(position));
                initializedFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return mView;
    }

    /**
     * Fills the spinner with the enabled forms. It uses a fixed base URL rather than the one kept
     * in the session.
     */
    private void loadPaymentMethodOptions() {
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            ApiUtils.getApiService("http://api.example/").getFundTransferMethods2().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Returns when the fragment is no longer attached, since the Toast and
                    // ArrayAdapter below need a context.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()){
                        JsonObject jsonObjectData = response.body();
                        // Each entry in "forms" is read for its "on", "Name" and "id" values.
                        JsonArray forms = jsonObjectData.get("forms").getAsJsonArray();
                        if (forms.size() > 0){
                            for (int i = 0; i<forms.size(); i++){
                                JsonObject jsonData = forms.get(i).getAsJsonObject();
                                // Only forms whose "on" is "1" are added, and they go into both
                                // lists together, so the indices stay matched.
                                if (jsonData.get("on").getAsString().equals("1")) {
                                    fundOpt.add(jsonData.get("Name").getAsString().replace("_"," "));
                                    fundOptIds.add(jsonData.get("id").getAsString());
                                }
                                // The spinner adapter is set again after each form, so when the
                                // loop ends it shows every enabled form. If no form is enabled,
                                // the spinner stays empty and no report is loaded.
                                spinnerReportType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,fundOpt));
                            }
                        }
                    }
                    else {
                        Log.e("FUND_TRANSFER_OPT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.e("FUND_TRANSFER_OPT", "Error : FUND TRANSFER METHODS");
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            // getView() is still null here, since this runs from onCreateView
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }



    /**
     * Builds a fresh adapter over dataModel, loads the first page and hooks up paging. mAdapter is
     * assigned before parseData runs, because the response callback calls
     * mAdapter.notifyDataSetChanged.
     */
    private void initializedFields(){


        //set adapter
        mAdapter = new FundTransferReportAdapter(dataModel, getActivity());
        RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(getActivity());
        recyclerViewFundTransfer.setAdapter(mAdapter);
        recyclerViewFundTransfer.setLayoutManager(mLayoutManager);


        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one that came in: 0, 10, 20, ...
                parseData(loadMore + 10);
            }
        });

    }

    /**
     * Shows a progress dialog that can't be cancelled, then asks for rows load to load+10 of the
     * selected form. On success it appends them and records load in loadMore. For example, with
     * loadMore at 10 a bottom reach calls parseData(20), which sends "20,10". If that page fails,
     * loadMore stays 10 and the next reach asks for 20 again.
     */
    private void parseData(final int load) {
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            //progress dialog
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The server receives the user id from the session, the page as an "offset,count"
            // string, and the form id as a string.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getFundTransferReport(
                    appSessionManager.getUserDetails().get("userid"),
                    load + "," + "10",
                    selectedFormId + "")
                    .enqueue(new Callback<FundTransferReportDataModel>() {
                        @Override
                        public void onResponse(Call<FundTransferReportDataModel> call, Response<FundTransferReportDataModel> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()){
                                // A nonzero error code is taken as the end of the data. loadMore
                                // is left unchanged in that case.
                                if (response.body().getError() == 0){
                                    dataModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                    // Set to the offset asked for, not increased, so loadMore
                                    // always names the last page that was added.
                                    loadMore = load;
                                }
                                else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Log.e("FUND_TRAN_REPO", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Closes the dialog on both the success and the error-code paths, once
                            // the activity check has passed.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<FundTransferReportDataModel> call, Throwable t) {
                            if (getActivity() == null) return;
                            dialog.dismiss();
                            Log.d("FUND_TRAN_REPO", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            // parseData is called only from spinner picks and scroll events, which come after
            // onCreateView has returned, so getView() gives the root view here.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

}
