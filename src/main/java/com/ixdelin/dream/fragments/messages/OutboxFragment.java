/*
 * Lists the messages the signed-in user has sent and reloads them from the server whenever the
 * screen resumes or is swiped. onCreateView binds the views, creates the helpers and connects an
 * adapter over odlModel. downloadOutboxData then queries the server with the session's base URL
 * and credentials and swaps in the new list contents on success. The compose button opens
 * ComposeMailActivity, and row taps, reported through CallFromMessageList, open
 * MailDetailsActivity with the row's fields as extras.
 */
package com.ixdelin.dream.fragments.messages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.CallFromMessageList;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.OutboxDataListModel;
import com.ixdelin.dream.Networks.Model.OutboxDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MailDetailsActivity;
import com.ixdelin.dream.adapter.OutboxMessageAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the row-tap callback, the button click listener and the swipe refresh listener. Each
 * role is registered in onCreateView or handed to the adapter.
 */
public class OutboxFragment extends Fragment implements CallFromMessageList,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fab_compose_mail_outbox)
    FloatingActionButton fabCompose;
    @BindView(R.id.outbox_swipe_container)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view_for_outbox)
    RecyclerView recyclerViewOutbox;
    private View mView;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    private OutboxMessageAdapter outboxMessageAdapter;
    /**
     * Backing list for the adapter. It is only cleared and refilled in place, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<OutboxDataListModel> odlModel = new ArrayList<>();

    public OutboxFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_outbox, container, false);
        // Must run before the listener setup and initializedListFields, which use the @BindView
        // fields it fills.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        swipeLayout.setOnRefreshListener(this);
        fabCompose.setOnClickListener(this);
        initializedListFields();
        return mView;

    }

    void initializedListFields(){
        // This fragment is the adapter's callback, so a row tap arrives at onItemClickListner.
        outboxMessageAdapter = new OutboxMessageAdapter(getActivity(), odlModel, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewOutbox.setLayoutManager(mLayoutManager);
        recyclerViewOutbox.setItemAnimator(new DefaultItemAnimator());
        recyclerViewOutbox.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewOutbox.setAdapter(outboxMessageAdapter);
    }

    @Override
    public void onRefresh() {
        // Reloads after 2000 ms (2 s). The swipe spinner is turned off before downloadOutboxData
        // shows its own progress dialog. Nothing is done if the screen has closed meanwhile;
        // onResume loads again when it comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                swipeLayout.setRefreshing(false);
                downloadOutboxData();
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        // Only fab_compose_mail_outbox is handled; other view ids are ignored.
        switch (v.getId()){
            case R.id.fab_compose_mail_outbox:
                Bundle mlBundle = new Bundle();
                // Opens a new compose screen with ACTIONIDENTY set to BLANK, as the inbox compose
                // button does.
                mlBundle.putString("ACTIONIDENTY", "BLANK");
                Intent mlIntent = new Intent(getActivity(), ComposeMailActivity.class);
                mlIntent.putExtras(mlBundle);
                startActivity(mlIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreateView, so returning from
        // compose or details shows the latest list.
        downloadOutboxData();
    }

    /**
     * Checks the connection, then shows a spinner the user cannot cancel and queues the request.
     * The method returns at once, and the callback below updates the list. Without a connection
     * only a Snackbar appears and the old rows remain.
     */
    void downloadOutboxData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            //..prepare and create dialog
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL and credentials are looked up in the session map on each call; the last
            // argument is the fixed string "100".
            Call<OutboxDataModel> call=
                    ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                            .getOutboxData(appSessionManager.getUserDetails().get("UserName"),
                                    appSessionManager.getUserDetails().get("UserPass"),
                                    appSessionManager.getUserDetails().get("UserCategory"),
                                    "100");

            call.enqueue(new Callback<OutboxDataModel>() {
                @Override
                public void onResponse(Call<OutboxDataModel> call, Response<OutboxDataModel> response) {
                    // Skips the update when the fragment is no longer attached, since getActivity
                    // would then be null for the Toast.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        // Replacing instead of appending keeps a reload from duplicating rows; the
                        // adapter is told only after the list holds the new rows.
                        odlModel.clear();
                        odlModel.addAll(response.body().getOutbox());
                        outboxMessageAdapter.notifyDataSetChanged();
                    } else {
                        // Non-2xx reply: the status code is logged and the existing rows stay.
                        dialog.dismiss();
                        Log.e("OUTBOXLIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<OutboxDataModel> call, Throwable t) {
                    // No usable response, for example a network or parsing error; the list is left
                    // untouched.
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Log.d("OUTBOXLIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else{
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The receiverName argument is stored under SENDERNAME, and MSGCATEGORY "outbox" marks where the item
     * came from.
     */
    @Override
    public void onItemClickListner(String mailID, String receiverID, String receiverCTG, String mailSubject, String receiverName) {
        // receiverID and receiverCTG are stored under RECEIVERID and RECEIVERCATEGORY, the keys
        // the inbox screen fills from the sender.
        Bundle mlBundle = new Bundle();
        mlBundle.putString("MSGCATEGORY", "outbox");
        mlBundle.putString("MESSAGEID", mailID);
        mlBundle.putString("RECEIVERID", receiverID);
        mlBundle.putString("RECEIVERCATEGORY", receiverCTG);
        mlBundle.putString("MAILSUBJECT", mailSubject);
        mlBundle.putString("SENDERNAME", receiverName);
        Intent mlIntent = new Intent(getActivity(), MailDetailsActivity.class);
        mlIntent.putExtras(mlBundle);
        startActivity(mlIntent);
    }
}
