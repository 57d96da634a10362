/*
 * Lists withdraw requests for one method id, ten rows per request, and sends accept actions for
 * them. onCreate reads the method id from the "Id" argument. onCreateView clears the list and
 * calls initializedFields, which builds the adapter, loads the first page and asks for the next
 * one whenever the adapter reports the bottom. getWithDrawAcceptItem posts the chosen id and type,
 * and on success resets paging and reloads from offset 0. loadMore is shared by the bottom
 * listener and the response handler.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.WithdrawAcceptAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.dream.model.WithdrawAcceptListModel;
import com.ixdelin.dream.model.WithdrawAcceptModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawAcceptFragment extends Fragment  implements OnWithDrawAcceptClick {


    private WithdrawAcceptAdapter withdrawAcceptAdapter;
    /**
     * The adapter holds this same list, and pages are appended to it, so notifyDataSetChanged
     * shows the new rows without building a new adapter.
     */
    private List<WithdrawAcceptListModel> withdrawAcceptList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    /**
     * Offset of the last page merged in; the bottom listener asks for loadMore + 10 next.
     */
    int loadMore = 0;
    private RecyclerView withdrawAcceptRecycler;
    private CheckInternetConnection checkInternetConnection;

    private String methodid ;

    public WithdrawAcceptFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // methodid stays null when no arguments are set, and is sent that way in every list
            // request.
            methodid = getArguments().getString("Id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_withdraw_accept, container, false);

        checkInternetConnection = new CheckInternetConnection();
        withdrawAcceptRecycler = view.findViewById(R.id.withdrawAcceptRecycler);



        appSessionManager = new AppSessionManager(getContext());

        // Clears rows kept from an earlier view of this fragment instance, so a recreated view
        // starts at offset 0 without duplicate rows.
        withdrawAcceptList.clear();
        loadMore = 0;
        initializedFields();



        return view;
    }

    private void initializedFields() {
        withdrawAcceptAdapter = new WithdrawAcceptAdapter(getActivity(), withdrawAcceptList,WithdrawAcceptFragment.this);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        withdrawAcceptRecycler.setAdapter(withdrawAcceptAdapter);
        withdrawAcceptRecycler.setLayoutManager(layout);

        parseData(0);



        // For example, after the pages at 0 and 10 have loaded, loadMore is 10 and reaching the
        // bottom requests "20,10".
        withdrawAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                parseData(loadMore + 10);
            }
        });

    }

    /**
     * Sends the range as "row,10", an offset and a count, with the session user and methodid to
     * the session base URL. A non-cancelable progress dialog blocks the screen until the call
     * ends; without a connection it shows only a toast.
     */
    private void parseData(int row) {
        if (checkInternetConnection.isInternetAvailable(getContext())){

            MaterialDialog mdDialogLoadList = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"),row + "," + 10,methodid).enqueue(new Callback<WithdrawAcceptModel>() {
                @Override
                public void onResponse(Call<WithdrawAcceptModel> call, Response<WithdrawAcceptModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0){

                            withdrawAcceptList.addAll(response.body().getAgentResult());
                            // loadMore moves forward only after a successful page, so a failed
                            // page is asked for again at the same offset the next time the bottom
                            // is reached.
                            loadMore = row;
                            withdrawAcceptAdapter.notifyDataSetChanged();



                        }else {
                            Toast.makeText(getContext(), ""+response.body().getErrorReport(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mdDialogLoadList.dismiss();
                }

                @Override
                public void onFailure(Call<WithdrawAcceptModel> call, Throwable t) {
                    // Stops here when the fragment has left its activity, so the toast never runs
                    // without a context.
                    if (getActivity() == null) return;
                    mdDialogLoadList.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(),"Something went wrong!",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the adapter with a row's id and an action type, which are posted for the session
     * user.
     */
    @Override
    public void getWithDrawAcceptItem(String id, String type) {
        if (checkInternetConnection.isInternetAvailable(getActivity())){

            MaterialDialog mdDialogAccept = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService("http://dream.example/").submitWithdrawAccept(appSessionManager.getUserDetails().get("userid"),
                    type,id
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()){
                        if (response.body().get("error").getAsInt() == 0){

                            // Starts over with a new list and offset 0; initializedFields builds a
                            // new adapter around it and fetches the first page again.
                            withdrawAcceptList = new ArrayList<>();
                            loadMore = 0;

                            initializedFields();


                            Toast.makeText(getActivity(),response.body().get("error_report").getAsString(),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(),"Error! "+response.body().get("error_report").getAsString(),Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(),"Error!",Toast.LENGTH_SHORT).show();
                    }

                    mdDialogAccept.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    mdDialogAccept.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            // Uses the fragment's view as the Snackbar anchor, so this needs onCreateView to have
            // run.
            Snackbar.make(getView(),"(*_*) Internet connection problem!",Snackbar.LENGTH_SHORT).show();
        }
    }
}
