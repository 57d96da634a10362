/*
 * Lists the generations of the member's team; tapping one switches the same RecyclerView to a
 * paged list of that generation's members. loadGenerations fills generationList behind a
 * GenerationAdapter, which reports taps back to onItemClickListner. That method stores the tapped
 * generation, installs a GenerationDetailsAdapter over detailsList and requests the first page.
 * Each time the details adapter reports reaching the bottom, the field loadMore grows by 10 and
 * parseData fetches the next page, appending it to detailsList. generation and loadMore are shared
 * fragment state read by every page request.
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
import com.ixdelin.dream.CallBack.GenerationItemClickListner;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.GenerationDataListModel;
import com.ixdelin.dream.Networks.Model.GenerationDataModel;
import com.ixdelin.dream.Networks.Model.GenerationDetailsDataListModel;
import com.ixdelin.dream.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.GenerationAdapter;
import com.ixdelin.dream.adapter.GenerationDetailsAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My team: the generations of the member's team; a tapped generation replaces them with its
 * members, in pages of 10 rows.
 */
public class GenerationFragment extends Fragment implements GenerationItemClickListner {
    /**
     * Bound by ButterKnife.bind in onCreateView. This single RecyclerView shows the generation
     * list first and the member list after a tap.
     */
    @BindView(R.id.rv_generation)
    RecyclerView recyclerViewGen;

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Rows of the first screen, filled by loadGenerations and refreshed through the adapter's
     * notifyDataSetChanged.
     */
    private List<GenerationDataListModel> generationList = new ArrayList<>();
    /**
     * Member rows of the tapped generation. Pages are appended in the order their answers arrive.
     */
    private List<GenerationDetailsDataListModel> detailsList = new ArrayList<>();
    private GenerationDetailsAdapter detailsAdapter;
    String generation;
    /**
     * Offset of the latest page requested by scrolling: the first page uses 0 directly and each
     * bottom-reached event adds 10.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_generation, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        recyclerViewGen.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is passed as the click listener, so a tapped generation arrives in
        // onItemClickListner.
        recyclerViewGen.setAdapter(new GenerationAdapter(generationList, this));
        loadGenerations();
        return mView;
    }

    private void loadGenerations() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = progress();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getGenerationList(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<GenerationDataModel>() {
                        @Override
                        public void onResponse(Call<GenerationDataModel> call, Response<GenerationDataModel> response) {
                            if (response.isSuccessful()) {
                                // A non-zero error is read as the member having no team yet.
                                if (response.body().getError() == 0) {
                                    generationList.addAll(response.body().getReport());
                                    recyclerViewGen.getAdapter().notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "No team member yet!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("GENERATION", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<GenerationDataModel> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("GENERATION", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClickListner(String clickedGeneration) {
        generation = clickedGeneration;
        // Each tap creates a fresh adapter with its own bottom-reached listener over the same
        // detailsList.
        detailsAdapter = new GenerationDetailsAdapter(detailsList, getActivity());
        detailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Example: after the first page (offset 0), the first bottom reached requests
                // offset 10 and the next one offset 20.
                loadMore += 10;
                parseData(loadMore);
            }
        });
        // Swapping the adapter replaces the generation rows with member rows. generationList
        // itself is left untouched.
        recyclerViewGen.setAdapter(detailsAdapter);
        parseData(0);
    }

    /**
     * The parameter shadows the field, so the offset used is the argument. The limit is sent as
     * "offset,10"; for example, 20 gives "20,10".
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = progress();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getGenerationDetails(appSessionManager.getUserDetails().get("userid"), generation, loadMore + ",10")
                    .enqueue(new Callback<GenerationDetailsDataModel>() {
                        @Override
                        public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                            if (response.isSuccessful()) {
                                // A non-zero error is shown as the end of the list. The offset has
                                // already been advanced by the bottom-reached listener before this
                                // request.
                                if (response.body().getError() == 0) {
                                    detailsList.addAll(response.body().getReport());
                                    detailsAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("GENERATION_DETAILS", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("GENERATION_DETAILS", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Indeterminate, non-cancelable dialog, dismissed by both callbacks of each request.
     */
    private MaterialDialog progress() {
        return new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }
}
