/*
 * Fetches the blood request list once when the view is created and shows it in a RecyclerView.
 * onCreateView binds an adapter to the field list, then starts the load. The load checks
 * connectivity, shows a blocking progress dialog and sends the session's base URL and credentials
 * through Retrofit. The callback either appends the server's report rows and refreshes the adapter
 * or shows an error toast.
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
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.BloodRequestDataModel;
import com.ixdelin.dream.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BloodRequestListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MainActivity's list of the server's blood requests.
 */
public class BloodRequestFragment extends Fragment {

    /**
     * The adapter holds this same list, so rows added here appear once notifyDataSetChanged is
     * called.
     */
    private List<BloodRequstDataListModel> bloodRequestList = new ArrayList<>();
    private BloodRequestListAdapter bloodRequestListAdapter;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_request, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_bloodRequest);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The adapter is attached before the load starts, so the list stays empty on screen until
        // the answer arrives.
        bloodRequestListAdapter = new BloodRequestListAdapter(bloodRequestList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(bloodRequestListAdapter);

        loadBloodRequests();
        return view;
    }

    private void loadBloodRequests() {
        // When offline, only a toast is shown: no dialog opens and no request is sent.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The indeterminate dialog cannot be cancelled by the user; each callback path dismisses
        // it before doing anything else.
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The session map supplies the base URL and the three credential values under these exact
        // keys.
        HashMap<String, String> user = appSessionManager.getUserDetails();
        ApiUtils.getApiService(user.get("baseURL")).getBloodRequestList(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory")).enqueue(new Callback<BloodRequestDataModel>() {
            @Override
            public void onResponse(Call<BloodRequestDataModel> call, Response<BloodRequestDataModel> response) {
                materialDialog.dismiss();
                if (response.isSuccessful()) {
                    // An error value of 0 in the body means success; the report rows are appended
                    // to the end of the list.
                    if (response.body().getError() == 0) {
                        bloodRequestList.addAll(response.body().getReport());
                        bloodRequestListAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero error shows the server's own error text and leaves the list
                        // unchanged.
                        Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx answer has no usable body here, so only its HTTP code is logged.
                    Log.e("BLOOD_REQUEST", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BloodRequestDataModel> call, Throwable t) {
                // onFailure runs when no answer arrives at all, for example when the network fails
                // or the body cannot be read.
                materialDialog.dismiss();
                Log.d("BLOOD_REQUEST", "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
