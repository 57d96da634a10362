/*
 * Shows a paged matching report for the signed-in user. On view creation it fills a header from
 * session data, then loads rows ten at a time from a remote service into a list that grows as the
 * user scrolls. Session values from AppSessionManager supply the base URL, the credentials and the
 * category for every request. The adapter shows the rows in dataList, so each page is appended
 * there before the adapter is told to redraw, and the offset of the last page loaded decides which
 * page the next bottom reach asks for.
 */
package com.ixdelin.dream.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.MatchingReportDataListModel;
import com.ixdelin.dream.Networks.Model.MatchingReportDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.MatchingReportListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchingReportFragment extends Fragment {
    /**
     * Header and list views filled by ButterKnife.bind in onCreateView; they are null until that
     * call.
     */
    @BindView(R.id.img_MatchingRepoLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_MatchingRepoCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_MatchingRepoDate)
    TextView textViewDate;
    @BindView(R.id.txt_MatchingRepoHeadings)
    TextView textViewHeadings;

    @BindView(R.id.rv_matchingList)
    RecyclerView recyclerViewMatchingList;

    View mView;
    private MatchingReportListAdapter mAdapter;
    /**
     * Rows shown by the adapter; pages are appended here and nothing in this class removes any.
     */
    private List<MatchingReportDataListModel> dataList = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Row offset of the last page that came in. It starts at 0 and moves on by 10 only when a page's
     * rows are added, so a page that failed is asked again at the next bottom reach.
     */
    int loadMore = 0;

    public MatchingReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_matching_report, container, false);
        // Binding has to run before any use of the header views below, which are null until then.
        ButterKnife.bind(MatchingReportFragment.this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        Log.d("user_id", appSessionManager.getUserDetails().get("baseURL"));

        // The logo URL is the base URL, then "s/", then the stored logo name; the bundled logo
        // shows while loading and on error, so a missing or bad name still shows a picture.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);

        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        textViewDate.setText("FOR THE MONTH OF " + currentDate());

        initializedFields();
        return mView;
    }

    /**
     * Formats today's device date as day, short month name and four-digit year in the default
     * locale, so the month name follows the device language.
     */
    private String currentDate(){
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        return df.format(c);
    }

    /**
     * The adapter is built over dataList before the first request so that rows added by parseData
     * show up in it; page one is asked at offset 0, and later pages come from the bottom reach
     * listener.
     */
    private void initializedFields(){
        mAdapter = new MatchingReportListAdapter(dataList, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMatchingList.setAdapter(mAdapter);
        recyclerViewMatchingList.setLayoutManager((mLayoutManager));
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one that came in.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * limit is the row offset of the page to fetch and is sent as limit, a comma and 10, so limit
     * 20 sends "20,10". With no connection nothing is sent and loadMore keeps its value.
     */
    private void parseData(int limit){
        if (checkInternetConnection.isInternetAvailable(getActivity())){

            // The progress dialog cannot be cancelled by the user; each callback branch that still
            // has an activity dismisses it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Call<MatchingReportDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMatchingReport(appSessionManager.getUserDetails().get("userid"), appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory"), limit+","+10);
            call.enqueue(new Callback<MatchingReportDataModel>() {
                @Override
                public void onResponse(Call<MatchingReportDataModel> call, Response<MatchingReportDataModel> response) {
                    // A reply can arrive after the fragment has left its activity; returning then
                    // keeps the Toast calls below from getting a null context.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // A non-zero error code in a successful reply is taken as no more rows:
                        // nothing is added and loadMore stays the same, so the next bottom reach
                        // asks for that same offset again.
                        if (response.body().getError() == 0) {
                            // The heading shows the carry and rest values from the newest page and
                            // replaces whatever the page before had set.
                            textViewHeadings.setText("AS LAST REFRESH: A CARRY: " + response.body().getACarry() + ", B CARRY: " + response.body().getBCarry() + ", REST MATCHING: " + response.body().getRestMatching());
                            dataList.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                            // For example, once the page at offset 10 succeeds, loadMore is 10 and
                            // the next bottom reach asks for offset 20.
                            loadMore = limit;
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An HTTP error status is logged with its code and shown as a short toast;
                        // loadMore does not change.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<MatchingReportDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    // Retrofit calls onFailure for network errors and for replies it could not
                    // convert, so no rows are added and the same offset is asked again later.
                    materialDialog.dismiss();
                    Log.d("MATCHING_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }else{
            // getView() is still null during the first load from onCreateView
            Snackbar.make(mView, "(*_*) Internet connection problem!" , Snackbar.LENGTH_SHORT).show();
        }
    }
}
