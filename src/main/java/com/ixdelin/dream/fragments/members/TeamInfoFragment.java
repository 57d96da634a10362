/*
 * Lists the members of one team of the logged-in member, ten at a time, under a header of company
 * details taken from the session. The team field chooses which team the API is asked for. Tapping
 * a header sets that field, moves the underline, empties the list and starts again at offset 0.
 * Paging works through the adapter's bottom-reached listener: it adds 10 to loadMore and calls
 * parseData. parseData sends "offset,10" and appends the returned rows to the list the adapter
 * holds.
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
import com.ixdelin.dream.Networks.Model.GenerationDetailsDataListModel;
import com.ixdelin.dream.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.GenerationDetailsAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Team info: the company block, then the members of team A or team B (the two legs of the
 * member's binary tree), picked by the two headers, in pages of 10 rows.
 */
public class TeamInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife binds these fields in onCreateView; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.rv_teamInfo)
    RecyclerView recyclerViewTeamInfo;
    @BindView(R.id.img_teamInfo_CompanyLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_teamInfo_CompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_teamInfo_CompanyAddress)
    TextView textViewCompanyAddress;
    @BindView(R.id.txt_teamInfo_CompanyPhone)
    TextView textViewCompanyPhone;
    @BindView(R.id.txt_teamInfo_CompanyEmail)
    TextView textViewCompanyEmail;
    @BindView(R.id.txt_teamInfoReport_TeamA)
    TextView textViewHeaderTeamA;
    /**
     * Underline under the team A header. onClick shows one underline and hides the other, to mark
     * the team being listed.
     */
    @BindView(R.id.view_teamInfoReport_TeamA)
    View viewHeaderTeamA;
    @BindView(R.id.txt_teamInfoReport_TeamB)
    TextView textViewHeaderTeamB;
    @BindView(R.id.view_teamInfoReport_TeamB)
    View viewHeaderTeamB;

    /**
     * Root view, used as the Snackbar anchor when there is no connection.
     */
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private GenerationDetailsAdapter mAdapter;
    /**
     * Shared with the adapter. Rows are appended per page and the list is cleared only when the
     * team changes.
     */
    private List<GenerationDetailsDataListModel> dataList = new ArrayList<>();
    /**
     * Offset of the last page requested for the current team: 0, then 10, 20 and so on, and back
     * to 0 when the team is switched.
     */
    int loadMore = 0;
    /**
     * The team letter sent with every request. parseData reads it each time, so later pages come
     * from whichever team is picked at that moment.
     */
    String team = "A";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_team_info, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);
        // The header's company details are read straight from the stored session values.
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("instituteName"));
        textViewCompanyAddress.setText(appSessionManager.getUserDetails().get("company_address"));
        textViewCompanyPhone.setText(appSessionManager.getUserDetails().get("company_phone"));
        textViewCompanyEmail.setText(appSessionManager.getUserDetails().get("company_email"));

        // The adapter reads dataList itself, so changes made in the callback and in onClick appear
        // after notifyDataSetChanged.
        mAdapter = new GenerationDetailsAdapter(dataList, getActivity());
        recyclerViewTeamInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTeamInfo.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is bumped before the request, so after a team switch the first
                // bottom-reached event asks for offset 10.
                loadMore += 10;
                parseData(loadMore);
            }
        });
        // Both headers use this fragment as their listener, and onClick tells them apart by view
        // id.
        textViewHeaderTeamA.setOnClickListener(this);
        textViewHeaderTeamB.setOnClickListener(this);
        // The first page of team A is loaded as soon as the view exists.
        parseData(0);
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_teamInfoReport_TeamA:
                team = "A";
                viewHeaderTeamA.setVisibility(View.VISIBLE);
                viewHeaderTeamB.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_teamInfoReport_TeamB:
                team = "B";
                viewHeaderTeamA.setVisibility(View.INVISIBLE);
                viewHeaderTeamB.setVisibility(View.VISIBLE);
                break;
        }
        // the picked team is listed again from its first page
        dataList.clear();
        // The adapter is told about the emptied list at once, so no old rows stay on screen while
        // the new page loads.
        mAdapter.notifyDataSetChanged();
        // Without this reset, the next bottom-reached event would continue from the previous
        // team's offset.
        loadMore = 0;
        parseData(0);
    }

    /**
     * The parameter hides the field, and the value passed in is the offset placed in the request.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The dialog cannot be cancelled; only the callbacks close it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Unlike the other report calls, this one sends the session's user id and the team
            // letter instead of credentials. The last argument is "offset,10", for example "0,10"
            // right after a team switch.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getTeamInfo(appSessionManager.getUserDetails().get("userid"), team, loadMore + ",10")
                    .enqueue(new Callback<GenerationDetailsDataModel>() {
                        @Override
                        public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                            if (response.isSuccessful()) {
                                // A non-zero error code is taken as the end of the team's list and
                                // nothing is appended.
                                if (response.body().getError() == 0) {
                                    dataList.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("TEAM_INFO", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Runs after both the success branch and the HTTP-error branch, so the
                            // dialog is closed either way.
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                            // Failed calls arrive here instead, so the dialog is closed here too.
                            materialDialog.dismiss();
                            Log.d("TEAM_INFO", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
