/*
 * Shows a paged report in a single-column RecyclerView, fetched ten rows at a time with the fixed
 * report argument "2". initializedFields connects topupReportList to the adapter, loads the first
 * page and registers a bottom-reached listener that requests the next page. parseData appends each
 * successful page to the shared list and records its offset in loadMore.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.TopupReportAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.interfaces.OnBottomReachedListener;
import com.ixdelin.dream.model.TopupReportListModel;
import com.ixdelin.dream.model.TopupReportModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePakageReportFragment extends Fragment {


    private RecyclerView topUpReportRecycler;

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    private TopupReportAdapter topupReportAdapter;
    /**
     * The adapter holds this same instance, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<TopupReportListModel> topupReportList=new ArrayList<>();

    /**
     * Start offset of the most recent page that was appended. The bottom listener requests
     * loadMore + 10.
     */
    private int loadMore=0;

    public MobilePakageReportFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_topup_report, container, false);

        topUpReportRecycler=rootView.findViewById(R.id.topUpReportRecycler);

        checkInternetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(getContext());

        initializedFields();

        return rootView;
    }

    /**
     * Clearing the list and the offset before the first fetch means a recreated view reloads from
     * offset 0 without duplicating rows.
     */
    private void initializedFields() {
        topupReportAdapter=new TopupReportAdapter(topupReportList,getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        topUpReportRecycler.setAdapter(topupReportAdapter);
        topupReportList.clear();
        loadMore=0;
        parseData(0);
        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Example: pages at 0 and 10 have loaded, so loadMore is 10 and this call requests
                // offset 20.
                parseData(loadMore+10);
            }
        });

    }

    /**
     * Requests rows as "offset,10". For example, nextLimit 10 sends "10,10".
     */
    private void parseData(int nextLimit) {
        // With no connection, only a toast is shown. Nothing is requested and the offset stays
        // unchanged.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog dialog1 = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getTopupReport(appSessionManager.getUserDetails().get("userid"),"2",nextLimit+",10")
                    .enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(@NonNull Call<TopupReportModel> call, @NonNull Response<TopupReportModel> response) {
                    // Returns early if the fragment no longer has a context, so no toast or
                    // adapter call is made.
                    if (getContext() == null) return;
                    if (response.isSuccessful()){
                        // Any non-zero "error" is reported as the end of the data, and nothing is
                        // appended.
                        if (response.body().getError()==0){
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                            // The offset is updated only after a successful append. A failed or
                            // refused page is asked for again at the same offset on the next
                            // bottom reach.
                            loadMore=nextLimit;
                        }else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("MATCHING_REPORT","Error :"+response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog1.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<TopupReportModel> call, @NonNull Throwable t) {
                    if (getContext() == null) return;
                    dialog1.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: "+t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
