/*
 * Shows the user's withdraw history as a list loaded in pages of 10. When the view is made, the
 * adapter is set over dataListModel and offset 0 is requested. When the adapter reports that the
 * bottom was reached, the offset after loadMore is requested. Each page that comes back with error
 * 0 is appended to the same list and moves loadMore to its offset; any other error value is shown
 * as the end of the data.
 */
package com.ixdelin.dream.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.WithdrawReportDataListModel;
import com.ixdelin.dream.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.WithdrawReportAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawReportFragment extends Fragment {
    View mView;

    @BindView(R.id.rv_WithdrawReport)
    RecyclerView recyclerViewWithdrawReport;

    //check internet connection
    CheckInternetConnection checkInternetConnection;
    //session manager
    AppSessionManager appSessionManager;

    // Adapter
    private WithdrawReportAdapter mAdapter;
    //Report Data Model
    private List<WithdrawReportDataListModel> dataListModel = new ArrayList<WithdrawReportDataListModel>();

    /**
     * Offset of the last page that loaded: 0 at first, then 10, 20 and so on; a failed or refused
     * page leaves it unchanged, so the next bottom-reached event asks for that page again.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        //checking internet connection
        checkInternetConnection = new CheckInternetConnection();


        // Needs the bound RecyclerView and the session manager, so it runs after both are set.
        initializedFields();

        return mView;
    }

    //initialized fields
    private void initializedFields() {
        //init adapter
        mAdapter = new WithdrawReportAdapter(dataListModel, getActivity());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerViewWithdrawReport.setAdapter(mAdapter);
        recyclerViewWithdrawReport.setLayoutManager(mLayoutManager);


        //call parse data first time
        parseData(0);

        //for load more
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            // The position argument is not used; the next offset comes from loadMore alone, e.g.
            // 10 after page 0 loaded.
            @Override
            public void onBottomReached(int position) {

                //ask for the page after the last one that came in; a failed page is asked again
                parseData(loadMore + 10);
            }
        });
    }

    //parse data from api
    private void parseData(final int loadMore) {

        //checking internet
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The page is sent as an "offset,10" string, so offset 20 asks for "20,10"; the
            // credentials come from the session.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawReport(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            loadMore + ",10").enqueue(new Callback<WithdrawReportDataModel>() {
                @Override
                public void onResponse(Call<WithdrawReportDataModel> call, Response<WithdrawReportDataModel> response) {
                    // If the activity is gone, the answer is dropped and so is the dialog
                    // dismissal.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int error = response.body().getError();
                        if (error == 0) {
                            //successfully loaded data here
                            dataListModel.addAll(response.body().getReport());
                            // Appends rather than replaces, so pages stack in the order their
                            // answers arrive.
                            mAdapter.notifyDataSetChanged();
                            // The parameter shadows the field, hence the qualified name; the field
                            // moves only here, after a page is added.
                            WithdrawReportFragment.this.loadMore = loadMore;
                        } else {
                            //pop up a toast
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx status leaves loadMore as it was.
                        Log.e("WITHDRAW_REPORT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<WithdrawReportDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    materialDialog.dismiss();
                    Log.d("WITHDRAW_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // When offline, no dialog or request is made and the offset stays the same.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }
}
