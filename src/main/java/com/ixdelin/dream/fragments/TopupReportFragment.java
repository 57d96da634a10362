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

/**
 * A paged top-up report. The first page loads when the view is created, and each later page loads
 * when the adapter reports the bottom was reached.
 */
public class TopupReportFragment extends Fragment {
    private RecyclerView topUpReportRecycler;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * Holds the offset of the last page added, starting at 0 and growing by 10 as pages arrive.
     */
    private int loadMore = 0;

    private TopupReportAdapter topupReportAdapter;
    private List<TopupReportListModel> topupReportList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topup_report, container, false);

        topUpReportRecycler = v.findViewById(R.id.topUpReportRecycler);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        initializedFields();

        return v;
    }

    private void initializedFields() {

        topupReportAdapter = new TopupReportAdapter(topupReportList, getContext());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        topUpReportRecycler.setLayoutManager(gridLayoutManager);
        topUpReportRecycler.setAdapter(topupReportAdapter);

        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks the page after the last one added, e.g. "30,10" after three pages. The offset
                // moves only when that page's rows arrive, so a failed page is asked again.
                parseData(loadMore+10);
            }
        });
    }

    /**
     * The parameter hides the field and is the offset for this single request. The field takes
     * it once the page's rows are added.
     */
    private void parseData(int loadMore) {

        if(checkInternetConnection.isInternetAvailable(getContext())){

            final MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getTopupReport(appSessionManager.getUserDetails().get("userid"),"1", loadMore+",10").enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()){

                        if(response.body().getError() == 0){

                            // Rows are appended to the existing list, so earlier pages stay in
                            // place.
                            topupReportList.addAll(response.body().getReport());
                            TopupReportFragment.this.loadMore = loadMore;
                            topupReportAdapter.notifyDataSetChanged();

                        }else{

                            // Any nonzero error code is treated as the end of the data.
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();

                        }

                    }else{
                        Log.e("MATCHING_REPORT","Error :"+response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after every response that finds the screen still there. onFailure
                    // dismisses the dialog without showing a toast.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    materialDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: "+t.getMessage());
                }
            });
        }else{

            // When offline, only a toast is shown. The offset stays, so the next bottom asks this
            // page again.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }


}
