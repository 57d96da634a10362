/*
 * Shows the signed-in user's inbox as a scrolling list and reloads it from the server.
 * onCreateView binds the views, creates the session and connectivity helpers and attaches an
 * adapter over idlistModel. onResume and the delayed swipe refresh both call downloadInboxData,
 * which sends the stored base URL and credentials and replaces the list contents on success. The
 * compose button and row taps, which come back through CallFromInboxMessageList, each open another
 * activity with a Bundle of string extras.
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
import com.ixdelin.dream.CallBack.CallFromInboxMessageList;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.InboxDataListModel;
import com.ixdelin.dream.Networks.Model.InboxDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MailDetailsActivity;
import com.ixdelin.dream.adapter.InboxMessageAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CallFromInboxMessageList {

    @BindView(R.id.fab_compose_mail)
    FloatingActionButton fabComposemail;
    @BindView(R.id.inbox_swipe_container)
    SwipeRefreshLayout refreshLayoutInbox;
    @BindView(R.id.recycler_view_for_inbox)
    RecyclerView recyclerViewInbox;
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private InboxMessageAdapter imAdapter;
    /**
     * The one list backing the adapter: downloads clear and refill this same instance before
     * notifying the adapter, and the field is never reassigned.
     */
    private List<InboxDataListModel> idlistModel = new ArrayList<>();
    public InboxFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_inbox, container, false);
        // Fills the @BindView fields from the inflated layout. It must come before the lines below
        // that use fabComposemail, refreshLayoutInbox and recyclerViewInbox, or those fields would
        // still be null.
        ButterKnife.bind(this, mView);
        appSessionManager=new AppSessionManager(getActivity());
        checkInternetConnection=new CheckInternetConnection();
        fabComposemail.setOnClickListener(this);
        refreshLayoutInbox.setOnRefreshListener(this);
        initializedListFields();
        return mView;
    }

    void initializedListFields(){
        // Passing this fragment as the callback routes row taps to onItemClickListner below.
        imAdapter = new InboxMessageAdapter(getActivity(), idlistModel, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewInbox.setLayoutManager(mLayoutManager);
        recyclerViewInbox.setItemAnimator(new DefaultItemAnimator());
        recyclerViewInbox.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewInbox.setAdapter(imAdapter);
    }
    @Override
    public void onClick(View v) {
        // Only the compose button is handled; clicks from any other view id do nothing.
        switch (v.getId()){
            case R.id.fab_compose_mail:
                Bundle mlBundle = new Bundle();
                // ComposeMailActivity gets ACTIONIDENTY set to BLANK, the same extra the outbox
                // compose button sends.
                mlBundle.putString("ACTIONIDENTY", "BLANK");
                Intent mlIntent = new Intent(getActivity(), ComposeMailActivity.class);
                mlIntent.putExtras(mlBundle);
                startActivity(mlIntent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Waits 2000 ms (2 s) before reloading. The swipe spinner is stopped first, and the
        // download then shows its own progress dialog. Nothing is done if the screen has closed
        // meanwhile; onResume loads again when it comes back.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (getActivity() == null) return;
                refreshLayoutInbox.setRefreshing(false);
                downloadInboxData();
            } }, 2000);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, for example after the compose
        // or details activity closes, so the list is fetched again each time.
        downloadInboxData();
    }

    /**
     * With a connection, shows a spinner the user cannot cancel and queues the inbox request. The
     * method returns before any data arrives, and the callback updates the list later. Without a
     * connection it only shows a Snackbar and keeps the current rows.
     */
    void downloadInboxData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            //..prepare and create dialog
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Each value is read from getUserDetails by key; the last argument is the fixed string
            // "100".
            Call<InboxDataModel> call=
                    ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                            .getInboxData(appSessionManager.getUserDetails().get("UserName"),
                                    appSessionManager.getUserDetails().get("UserPass"),
                                    appSessionManager.getUserDetails().get("UserCategory"),
                                    "100");

            // Retrofit runs the call off the main thread and, on Android, delivers onResponse or
            // onFailure back on it, so the list and adapter can be changed directly here.
            call.enqueue(new Callback<InboxDataModel>() {
                @Override
                public void onResponse(Call<InboxDataModel> call, Response<InboxDataModel> response) {
                    // The reply can arrive after the fragment has left its activity; returning
                    // here avoids using a null context for the Toast.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        // Clearing first makes a reload replace the rows instead of appending
                        // duplicates. The adapter is notified only after the new rows are in
                        // place.
                        idlistModel.clear();
                        idlistModel.addAll(response.body().getInbox());
                        imAdapter.notifyDataSetChanged();
                    } else {
                        dialog.dismiss();
                        Log.e("INBOX", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<InboxDataModel> call, Throwable t) {
                    // Reached when no HTTP response could be used, such as a network or parsing
                    // error; the list is left unchanged.
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Log.d("INBOX", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else{
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens MailDetailsActivity for a tapped inbox row with MSGCATEGORY set to inbox. The sender's
     * id and category are stored under the RECEIVERID and RECEIVERCATEGORY keys, which the outbox
     * screen fills with the receiver's values.
     */
    @Override
    public void onItemClickListner(String mailID, String senderID, String senderCTG, String mailSubject, String senderName) {
            Bundle mlBundle = new Bundle();
            mlBundle.putString("MSGCATEGORY", "inbox");
            mlBundle.putString("MESSAGEID", mailID);
            mlBundle.putString("RECEIVERID", senderID);
            mlBundle.putString("RECEIVERCATEGORY", senderCTG);
            mlBundle.putString("MAILSUBJECT", mailSubject);
            mlBundle.putString("SENDERNAME", senderName);
            Intent mlIntent = new Intent(getActivity(), MailDetailsActivity.class);
            mlIntent.putExtras(mlBundle);
        startActivity(mlIntent);
    }
}
