/*
 * Shows a monthly auto club bonus list with the company logo, the user's name and today's date,
 * and loads the list from the server in pages. onCreateView binds the views and fills the header
 * from session data, and then initializedFields sets up the adapter and requests the first page.
 * When the adapter reports that the bottom was reached, the offset grows by ten and parseData
 * requests the next page. Each successful page is appended to the shared dataModel list, which the
 * adapter displays. A modal progress dialog stays up until the request's callback dismisses it.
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
import com.ixdelin.dream.Networks.Model.AutoClubDataListModel;
import com.ixdelin.dream.Networks.Model.AutoClubDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.AutoClubBonusListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoClubFragment extends Fragment {
    @BindView(R.id.img_AutoClubLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_AutoClubCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_AutoClubDate)
    TextView textViewDate;
    @BindView(R.id.rv_autoClubList)
    RecyclerView recyclerViewAutoClubList;

    private AutoClubBonusListAdapter mAdapter;
    /**
     * The adapter is given this same list, so pages added to it appear after notifyDataSetChanged
     * without building a new adapter.
     */
    private List<AutoClubDataListModel> dataModel = new ArrayList<>();
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The offset of the next page. It starts at 0, grows by 10 on each bottom reach, and is never
     * reset.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_auto_club, container, false);
        // Fills the @BindView fields from mView, so it must run before any of those views is used
        // below.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The logo URL is the session's baseURL, then "s/", then the stored logo name. The app
        // logo is shown while loading and also if the load fails.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // The header is the fixed prefix followed by the day, the abbreviated month and the year
        // from currentDate().
        textViewDate.setText("FOR THE MONTH OF " + currentDate());
        initializedFields();
        return mView;
    }

    private String currentDate() {
        Date date = Calendar.getInstance().getTime();
        // Uses the device's default locale and time zone, so the month name follows the device
        // language.
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
        return dateFormat.format(date);
    }

    private void initializedFields() {
        mAdapter = new AutoClubBonusListAdapter(dataModel, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAutoClubList.setAdapter(mAdapter);
        recyclerViewAutoClubList.setLayoutManager(layoutManager);
        // Requests the first page at offset 0 before the listener is attached, so that request
        // does not depend on scrolling.
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // On the first bottom reach the offset becomes 10, on the second 20, and so on.
                // Each value is passed to parseData.
                loadMore += 10;
                parseData(loadMore);
            }
        });
    }

    /**
     * The parameter hides the field of the same name, so the request uses the value passed in.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so the user cannot dismiss it; only the two callbacks below close
            // it.
            MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAutoClubBonusList(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            (loadMore + "," + 10))
                    .enqueue(new Callback<AutoClubDataModel>() {
                        @Override
                        public void onResponse(Call<AutoClubDataModel> call, Response<AutoClubDataModel> response) {
                            if (response.isSuccessful()) {
                                // Any non-zero error code is treated as no more data: the list is
                                // left unchanged and a short notice is shown.
                                if (response.body().getError() == 0) {
                                    // Pages are appended rather than replacing the list, so rows
                                    // build up in the order the responses arrive.
                                    dataModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Runs after the success branch and the HTTP error branch alike, so
                            // the modal dialog always closes once a response arrives.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AutoClubDataModel> call, Throwable t) {
                            // A network or conversion failure also closes the dialog before the
                            // error is shown.
                            progressDialog.dismiss();
                            Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Without a connection, no dialog is shown and no request is made.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
