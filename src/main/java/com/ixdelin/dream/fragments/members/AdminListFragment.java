/*
 * Lists the admins a member can contact and opens a mail form for the one tapped. onCreateView
 * connects the adapter to adminList, adds a search watcher that passes each text change to the
 * adapter's filter, then calls parseData once. parseData fetches the list with the session
 * credentials and appends it to adminList, which the adapter shares, so notifyDataSetChanged is
 * enough to show the rows. Taps come back through onClickItemEvent, which hands the admin's id,
 * category and name to ComposeMailActivity.
 */
package com.ixdelin.dream.fragments.members;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.dream.Networks.Model.MemberAdminDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.adapter.MemberAdminListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help line: the admins, filtered by the typed name; a tap opens a mail to the admin.
 */
public class AdminListFragment extends Fragment implements MemberAdminListAdapter.onClickEventListner {
    View mView;
    EditText editTextSearch;
    RecyclerView recyclerViewMemberAdminList;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private MemberAdminListAdapter mAdapter;
    /**
     * Backing list given to the adapter by reference. It is filled in place rather than replaced,
     * so the adapter keeps reading the same object.
     */
    private ArrayList<MemberAdminDataListModel> adminList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_admin_list, container, false);
        editTextSearch = mView.findViewById(R.id.et_SearchAdmin);
        recyclerViewMemberAdminList = mView.findViewById(R.id.rv_memberAdminList);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // This fragment is passed as the adapter's click listener, so row taps arrive in
        // onClickItemEvent.
        mAdapter = new MemberAdminListAdapter(adminList, getActivity(), this);
        recyclerViewMemberAdminList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMemberAdminList.setAdapter(mAdapter);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; which rows match is decided by the adapter's filter,
                // not here.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after the adapter and the watcher are set up, so the response can be shown and
        // filtered through them.
        parseData();
        return mView;
    }

    private void parseData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The loading dialog cannot be cancelled by the user; each callback path dismisses it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getMemberAdminList(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<MemberAdminDataModel>() {
                @Override
                public void onResponse(Call<MemberAdminDataModel> call, Response<MemberAdminDataModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // With error 0 the server's report rows are appended to the shared
                            // list and the adapter is told to redraw.
                            adminList.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With a non-zero error the server's own error text is shown as it is.
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("ADMIN_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<MemberAdminDataModel> call, Throwable t) {
                    materialDialog.dismiss();
                    Log.d("ADMIN_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickItemEvent(String ID, String name, String Category) {
        // The extras mark the mail as coming from the admin list ("ADMINLIST") and give the
        // receiver's id, category and name for ComposeMailActivity to read.
        Intent intent = new Intent(getActivity(), ComposeMailActivity.class);
        intent.putExtra("ACTIONIDENTY", "ADMINLIST");
        intent.putExtra("RECEIVERID", ID);
        intent.putExtra("RECEIVERCATEGORY", Category);
        intent.putExtra("RECEIVERNAME", name);
        startActivity(intent);
    }
}
