/*
 * Lists the members holding one rank, named by the "rank" intent extra, ten at a time, and loads
 * further pages as the list scrolls to its end. initializedFields attaches a RankDetailsAdapter
 * backed by rankDetailsList, requests offset 0 and registers a bottom-reached listener that asks
 * for the page after loadMore. parseData checks connectivity and fetches a page from the server
 * whose address is stored in the session. It appends the rows and advances loadMore only when the
 * server reports no error.
 */
package com.ixdelin.dream.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.RankDetailsAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.RankDetailsListModel;
import com.ixdelin.dream.model.RankDetailsModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankDetailsActivity extends AppCompatActivity {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private RecyclerView rankDetailsRecycler;
    private RankDetailsAdapter rankDetailsAdapter;
    /**
     * The adapter holds this same list object. Pages are appended to it and never replaced, so
     * notifyDataSetChanged is enough to show them.
     */
    private List<RankDetailsListModel> rankDetailsList = new ArrayList<>();
    private String rank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_details);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        rankDetailsRecycler = findViewById(R.id.rankDetailsRecycler);

        // Used both as the toolbar title and as the rank parameter of every page request.
        rank = getIntent().getStringExtra("rank");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_rankDetails);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getSupportActionBar().setTitle(rank);

        initializedFields();
    }

    private void initializedFields() {
        // The adapter is attached before the first request, so the first page's rows appear as
        // soon as notifyDataSetChanged runs.
        rankDetailsAdapter = new RankDetailsAdapter(rankDetailsList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rankDetailsRecycler.setAdapter(rankDetailsAdapter);
        rankDetailsRecycler.setLayoutManager(layoutManager);
        // Offset 0 fetches the first page, and loadMore keeps its initial 0 once that page
        // succeeds.
        parseData(0);
        rankDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The second page requests offset 10 and the third 20; a page that failed is
                // asked again at the next bottom reach.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * Holds the offset of the last page that came.
     */
    int loadMore = 0;
    private void parseData(int offset) {
        // Without a connection no request is sent and only a snackbar is shown. loadMore is left
        // unchanged, so reaching the bottom again retries the same page.
        if (checkInternetConnection.isInternetAvailable(this)){
            MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            HashMap<String, String> user = appSessionManager.getUserDetails();
            // The API base address comes from the session, so the session must hold "baseURL"
            // before this screen opens.
            String url = user.get("baseURL");

            // The range is sent as "offset,count" text; offset 20 gives "20,10", asking for ten
            // rows starting after the first twenty.
            Call<RankDetailsModel> call = ApiUtils.getApiService(url).getRankDetails(rank, offset+",10");
            call.enqueue(new Callback<RankDetailsModel>() {
                @Override
                public void onResponse(Call<RankDetailsModel> call, Response<RankDetailsModel> response) {
                    if (response.isSuccessful()){

                        if (response.body().getError() == 0){
                            // offset is the value this request was made with, so loadMore records
                            // the page that actually arrived.
                            loadMore = offset;
                            rankDetailsList.addAll(response.body().getGenInfo());
                            rankDetailsAdapter.notifyDataSetChanged();
                        }else {
                            // A non-zero error code is treated as the end of the rows, and nothing
                            // is appended.
                            Toast.makeText(RankDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(RankDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after both branches of a received reply; onFailure dismisses it
                    // separately.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankDetailsModel> call, Throwable t) {
                    mDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(RankDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // The snackbar is attached to the activity's content view.
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
