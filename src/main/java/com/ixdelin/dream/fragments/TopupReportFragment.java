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
     * Holds the offset of the last requested page, starting at 0 and growing by 10 per page.
     */
    private int loadMore = 0;

    private TopupReportAdapter topupReportAdapter;
    private List<TopupReportListModel> topupReportList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topup_report, container, false);

        topUpReportRecycler = (RecyclerView)v.findViewById(R.id.topUpReportRecycler);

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
                // The offset advances before the request is made, whatever its outcome. For
                // example, the third bottom event requests "30,10".
                loadMore = loadMore+10;
                parseData(loadMore);
            }
        });
    }

    /**
     * The parameter hides the field and is the offset for this single request.
     */
    private void parseData(int loadMore) {

        if(checkInternetConnection.isInternetAvailable(getContext())){

            final MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService((String) appSessionManager.getUserDetails().get("baseURL"))
                    .getTopupReport((String) appSessionManager.getUserDetails().get("userid"),"1", loadMore+",10").enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (response.isSuccessful()){

                        if(response.body().getError() == 0){

                            // Rows are appended to the existing list, so earlier pages stay in
                            // place.
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();

                        }else{

                            // Any nonzero error code is treated as the end of the data.
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();

                        }

                    }else{
                        Log.e("MATCHING_REPORT","Error :"+response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after every delivered response. onFailure dismisses the dialog
                    // without showing a toast.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    materialDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: "+t.getMessage());
                }
            });
        }else{

            // When offline, only a toast is shown, with no retry. Any offset advanced for this
            // page is not rolled back.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }


}
