/*
 * Lists the ads offered to a logged-in user and opens a chosen ad in AdViewActivity. getAdlist
 * runs on every onResume, so the list is fetched again each time the fragment returns to the
 * front; with no user logged in it does nothing. A reply with error 0 becomes adList and is shown
 * through a new AdListAdapter, with this fragment as its click handler. Any other error shows the
 * server's report and an empty list. getAdPosition maps a clicked position back to adList and
 * starts the activity with that ad's url, id and bonus.
 */
package com.ixdelin.dream.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.AdViewActivity;
import com.ixdelin.dream.adapter.AdListAdapter;
import com.ixdelin.dream.interfaces.OnAdListClick;
import com.ixdelin.dream.model.AdListModel;
import com.ixdelin.dream.model.AdModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewFragment extends Fragment implements OnAdListClick {
    private RecyclerView adListRecycler;
    /**
     * Holds the list currently shown. Each adapter receives this same reference, so click
     * positions from the adapter index into it.
     */
    private List<AdListModel> adList = new ArrayList<>();
    private AdListAdapter adListAdapter;
    AppSessionManager appSessionManager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_view, container, false);
        adListRecycler = view.findViewById(R.id.adListRecycler);
        appSessionManager = new AppSessionManager(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list when the user comes back from AdViewActivity, as well as
        // on first display.
        getAdlist();
    }

    private void getAdlist() {
        if (appSessionManager.isLoggedIn()) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The request goes to a fixed server address rather than the session's base URL, and
            // it sends only the user id.
            ApiUtils.getApiService("http://app-server.example/").getAdList(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AdModel>() {
                        @Override
                        public void onResponse(@NonNull Call<AdModel> call, @NonNull Response<AdModel> response) {
                            if (getContext() == null) return;
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    // adList is replaced by the reply's list, so the next
                                    // getAdPosition reads from the rows just shown.
                                    adList = response.body().getAdsResult();
                                    adListAdapter = new AdListAdapter(getContext(), adList, AdViewFragment.this);
                                    adListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                    adListRecycler.setAdapter(adListAdapter);
                                } else {
                                    Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                    // clear() empties whatever list adList holds, which after an
                                    // earlier success is the previous reply's list. The new
                                    // adapter then shows no rows.
                                    adList.clear();
                                    adListAdapter = new AdListAdapter(getContext(), adList, AdViewFragment.this);
                                    adListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                    adListRecycler.setAdapter(adListAdapter);
                                }
                            }
                            // A non-2xx status only closes the dialog, so the previous list stays
                            // on screen.
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<AdModel> call, @NonNull Throwable t) {
                            if (getContext() == null) return;
                            mDialog.dismiss();
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    @Override
    public void getAdPosition(int position) {
        // The position comes from AdListAdapter through OnAdListClick and is used as an index into
        // adList.
        AdListModel model = adList.get(position);
        Intent intent = new Intent(getContext(), AdViewActivity.class);
        // The started activity reads these values under the keys "url", "workId" and "money".
        intent.putExtra("url", model.getUrl());
        intent.putExtra("workId", model.getId());
        intent.putExtra("money", model.getBonus());
        startActivity(intent);
    }
}
