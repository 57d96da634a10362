/*
 * Shows a list of rank gallery entries, fetched once when the fragment's view is created. It
 * checks for a connection before requesting. If there is one, it blocks the screen with a progress
 * dialog, asks the server at the base address stored in the session, and hands the returned list
 * to a new adapter. Offline, it shows a snackbar that stays until its retry action runs the same
 * load again.
 */
package com.ixdelin.dream.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.RankGalleryAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.RankGalleryListModel;
import com.ixdelin.dream.model.RankGalleryModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankGalleryFragment extends Fragment {
    private RecyclerView rankRecycler;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    private List<RankGalleryListModel> rankGalleryList = new ArrayList<>();
    private RankGalleryAdapter rankGalleryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rank_gallery, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        rankRecycler = v.findViewById(R.id.rankRecycler);

        // Loading here rather than in onResume means the list is fetched once per view creation,
        // not on each return to the screen.
        loadRankGallery();

        return v;
    }

    private void loadRankGallery(){

        // Connectivity is checked first, so no dialog is shown for a request that cannot go out.
        if( checkInternetConnection.isInternetAvailable(getActivity()) ){

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL is read from the session details, so the session decides which server
            // is asked.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getRankGalleryList().enqueue(new Callback<RankGalleryModel>() {
                @Override
                public void onResponse(Call<RankGalleryModel> call, Response<RankGalleryModel> response) {
                    if(response.isSuccessful()){
                        // Only an error code of 0 carries a usable list; any other code shows the
                        // server's error report as a toast.
                        if(response.body().getError() == 0){
                            rankGalleryList = response.body().getRankInfo();
                            rankGalleryAdapter = new RankGalleryAdapter(rankGalleryList, getActivity());

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            rankRecycler.setLayoutManager(linearLayoutManager);
                            rankRecycler.setItemAnimator(new DefaultItemAnimator());
                            rankRecycler.setAdapter(rankGalleryAdapter);

                        }else{

                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Log.e("GENERATION","Error :"+response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both HTTP outcomes, so every response closes the dialog;
                    // onFailure closes it on its own path.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<RankGalleryModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("GENERATION", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }else{

            // LENGTH_INDEFINITE keeps the message up until the user acts, and it is attached to
            // the activity's root view rather than to this fragment's view.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-runs the whole load, including the connection check, so tapping
                            // RETRY while still offline shows a fresh snackbar.
                            loadRankGallery();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            // Recolours the message text yellow, while the action text set above is red.
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

}
