/*
 * Loads the purchase report one page at a time and appends each page to a single list that backs a
 * RecyclerView. onCreateView builds the adapter over that list and requests the first page at
 * offset 0. Each time the adapter reports that its bottom was reached, the loadMore field grows by
 * 10 and the next page is requested. parseData checks for a connection, shows a blocking progress
 * dialog and sends an asynchronous call. Its callback appends the rows, refreshes the adapter and
 * dismisses the dialog.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.dream.Networks.Model.PurchaseListDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.PurchaseListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the purchase report (a tap opens the voucher) in pages of 10 rows.
 */
public class PurchaseReportFragment extends Fragment {
    /**
     * Root view, kept so that parseData's no-connection Snackbar has a view to attach to.
     */
    View mView;
    RecyclerView recyclerView;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    private PurchaseListAdapter mAdapter;
    /**
     * The adapter holds this same list, so rows are only ever appended here and each new page
     * shows after the pages before it.
     */
    private List<PurchaseListDataListModel> dataListModel = new ArrayList<>();
    /**
     * Offset of the last page requested. It starts at 0 and grows by 10 for each bottom-reached
     * event, so requests go 0, 10, 20 and so on.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_purchase_report, container, false);
        recyclerView = mView.findViewById(R.id.rv_purchaseReport);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The adapter is given this very list, so adding to dataListModel and calling
        // notifyDataSetChanged is enough to show new rows.
        mAdapter = new PurchaseListAdapter(dataListModel, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is advanced before the request, so the first bottom-reached event
                // asks for offset 10.
                loadMore += 10;
                parseData(loadMore);
            }
        });
        // The first page is requested as soon as the view exists; the field stays at 0, so the
        // next page will be 10.
        parseData(0);
        return mView;
    }

    /**
     * The parameter hides the field of the same name, and the value passed in is the offset that
     * gets sent.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The dialog cannot be cancelled, so it blocks the screen until one of the two
            // callbacks dismisses it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL and credentials come from the saved session. The last argument packs
            // offset and page size as "offset,10", for example "20,10" for the third page.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPurchaseReport(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            loadMore + ",10").enqueue(new Callback<PurchaseListDataModel>() {
                @Override
                public void onResponse(Call<PurchaseListDataModel> call, Response<PurchaseListDataModel> response) {
                    if (response.isSuccessful()) {
                        // Any non-zero error code is reported as the end of the report and no rows
                        // are added.
                        if (response.body().getError() == 0) {
                            dataListModel.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("PURCHASE_REPORT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the success branch and the HTTP-error branch, so the
                    // dialog is closed either way.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<PurchaseListDataModel> call, Throwable t) {
                    // Network and conversion failures arrive here instead of onResponse, so the
                    // dialog has to be dismissed here as well.
                    materialDialog.dismiss();
                    Log.d("PURCHASE_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
