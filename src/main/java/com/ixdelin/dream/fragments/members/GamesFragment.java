/*
 * Lists free games in pages of 10 and opens GameStartActivity for a tapped game. onCreateView
 * binds the views and shows a dialog that can't be dismissed, where the user chooses free or paid.
 * Free builds the adapter and loads the first page. Paid shows a toast and finishes the host
 * activity. The adapter's bottom-reached callback raises loadMore by 10 and asks for that page.
 * onItemClick reads the tapped row from mModel, the same list the adapter shows.
 */
package com.ixdelin.dream.fragments.members;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.CallBack.RecycleViewItemClickListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.FreeGameListDataListModel;
import com.ixdelin.dream.Networks.Model.FreeGameListDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.GameStartActivity;
import com.ixdelin.dream.adapter.FreeGameListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener so the fragment itself can be handed to the adapter as this.
 */
public class GamesFragment extends Fragment implements RecycleViewItemClickListener{

    View mView;
    @BindView(R.id.rv_free_game_list)
    RecyclerView recyclerViewFreeGameList;
    private FreeGameListAdapter mAdapter;

    /**
     * Rows shared with the adapter. Each successful page is appended here.
     */
    private List<FreeGameListDataListModel> mModel = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection ;

    /**
     * Offset of the last page asked for. It rises by 10 before each bottom-reach request, whether
     * or not the earlier page arrived.
     */
    int loadMore = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_games, container, false);
        // Binding comes before loadGameList, because choosing free calls initializedFields, which
        // uses recyclerViewFreeGameList.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        loadGameList();
        return mView;
    }

    /**
     * Builds the free/paid choice dialog. It is made uncancelable, so the list only appears after
     * the user picks free.
     */
    void loadGameList(){
        final AlertDialog adchoseGameType = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because setView below gives the layout its container.
        final View promptsView = inflater.inflate(R.layout.popup_free_paid_game, null);
        final LinearLayout llGameFree = promptsView.findViewById(R.id.lnr_game_free);
        final LinearLayout llGamePaid = promptsView.findViewById(R.id.lnr_game_paid);
        llGameFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializedFields();
                adchoseGameType.dismiss();

            }
        });
        llGamePaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Paid game not ready yet!", Toast.LENGTH_SHORT).show();
                // Finishing the host activity closes this screen. The dialog is dismissed after
                // the finish is requested.
                getActivity().finish();
                adchoseGameType.dismiss();

            }
        });
        adchoseGameType.setCancelable(false);
        adchoseGameType.setView(promptsView);
        adchoseGameType.show();
    }

    /**
     * Builds the adapter over mModel with this fragment as the click listener, loads offset 0 and
     * registers the paging callback. mAdapter is assigned before parseData, because the response
     * calls notifyDataSetChanged on it.
     */
    private void initializedFields(){

        //set adapter
        mAdapter = new FreeGameListAdapter(mModel, getActivity(), this);
        RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(getActivity());
        recyclerViewFreeGameList.setAdapter(mAdapter);
        recyclerViewFreeGameList.setLayoutManager(mLayoutManager);

        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is raised before the request. The first reach asks for "10,10" and
                // the second for "20,10". If the page at 10 fails, the next reach still asks for
                // 20.
                loadMore += 10;
                parseData(loadMore);
            }
        });

    }

    /**
     * Shows a progress dialog that can't be cancelled and asks the session's base URL for games
     * load to load+10 for the session user. Successful rows are appended to mModel.
     */
    private void parseData(final int load) {
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            //progress dialog
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getFreeGameList(
                    appSessionManager.getUserDetails().get("userid"),
                    load + "," + "10")
                    .enqueue(new Callback<FreeGameListDataModel>() {
                        @Override
                        public void onResponse(Call<FreeGameListDataModel> call, Response<FreeGameListDataModel> response) {
                            if (response.isSuccessful()){
                                // A nonzero error code is taken as the end of the list and only
                                // shows a toast.
                                if (response.body().getError() == 0){
                                    mModel.addAll(response.body().getGamesInfo());
                                    mAdapter.notifyDataSetChanged();
                                }
                                else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Log.e("FREE_GAME_LIST", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<FreeGameListDataModel> call, Throwable t) {
                            // The dialog is closed first, so a failed call does not leave the
                            // screen blocked.
                            dialog.dismiss();
                            Log.d("FREE_GAME_LIST", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * position indexes mModel, the list the adapter draws from. The game's code, title, times and
     * image are passed to GameStartActivity under the keys below.
     */
    @Override
    public void onItemClick(int position) {
        FreeGameListDataListModel game = mModel.get(position);
        Intent intent = new Intent(getActivity(), GameStartActivity.class);
        intent.putExtra("GID", game.getCode());
        intent.putExtra("GNAME", game.getTitle());
        intent.putExtra("GTIME", game.getTime());
        intent.putExtra("GVALIDATY", game.getLastTime());
        intent.putExtra("GIMAGE", game.getImage());
        getActivity().startActivity(intent);

    }
}
