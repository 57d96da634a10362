/*
 * Shows a vertical list of notices fetched from the API, separated by dividers. ButterKnife binds
 * the RecyclerView field in onCreateView before initializedFields attaches the adapter to the
 * shared ndlModel list. The list is downloaded again on every onResume and replaces what ndlModel
 * held before. Tapping a notice shows its ID, employee ID and date in a toast.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.NoticeDataListModel;
import com.ixdelin.dream.Networks.Model.NoticeDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.NoticeListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice {

    private View mView;

    /**
     * Assigned by ButterKnife.bind and null until then.
     */
    @BindView(R.id.rv_noticeList)RecyclerView recyclerViewNoticeList;

    private NoticeListAdapter nlAdapter;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /**
     * Shared with the adapter, so it is replaced in place rather than reassigned.
     */
    private List<NoticeDataListModel> ndlModel=new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_notice, container, false);

        // Must run before initializedFields, which uses the bound RecyclerView.
        ButterKnife.bind(this,mView);

        checkInternetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(getActivity());

        initializedFields();

        return mView;

    }

    private void initializedFields() {

        nlAdapter=new NoticeListAdapter(getActivity(),ndlModel,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeList.setLayoutManager(layoutManager);
        recyclerViewNoticeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoticeList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewNoticeList.setAdapter(nlAdapter);

    }

    /**
     * Runs on every resume, so returning to this screen always fetches a fresh list.
     */
    @Override
    public void onResume() {
        super.onResume();
        downloadNoticeData();
    }

    /**
     * Sends the session's user name, password and category values plus the fixed argument "100",
     * using the base URL stored in the session.
     */
    void downloadNoticeData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog1 = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getNoticeData(appSessionManager.getUserDetails().get("UserName"),appSessionManager.getUserDetails().get("UserPass"),appSessionManager.getUserDetails().get("UserCategory"),"100")
                    .enqueue(new Callback<NoticeDataModel>() {
                @Override
                public void onResponse(Call<NoticeDataModel> call, Response<NoticeDataModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()){
                        // Clearing before adding replaces the old list, so repeated resumes do not
                        // stack duplicate notices.
                        ndlModel.clear();
                        ndlModel.addAll(response.body().getNotice());
                        nlAdapter.notifyDataSetChanged();
                    }else {
                        Log.e("NOTICELIST","Error :"+response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog1.dismiss();
                }

                @Override
                public void onFailure(Call<NoticeDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog1.dismiss();
                    Log.d("NOTICELIST", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            // Uses the fragment's own view, which exists while onResume runs.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * Only shows the notice details in a toast and does not open any screen.
     */
    @Override
    public void onItemClick(String notice_id, String employeeid, String date) {
        Toast.makeText(getActivity(), "Notice ID: "+notice_id+" // Employee ID: "+employeeid+" // Sending Date: "+date, Toast.LENGTH_SHORT).show();
    }
}
