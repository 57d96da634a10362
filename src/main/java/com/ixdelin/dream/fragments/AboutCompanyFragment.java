/*
 * Shows the company's about text, fetched from the server when the view is created. onCreateView
 * sets up the connection checker and the session store, then calls companyBasicInfo. That method
 * shows a blocking progress dialog when online and asks the API at the session's base URL for
 * company info. The reply's "about_us" field is rendered as HTML into the TextView. A non-zero
 * "error" brings a login toast instead, and a failed call brings a generic toast.
 */
package com.ixdelin.dream.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCompanyFragment extends Fragment {


    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    private TextView aboutCompany;
    /**
     * Holds the last about text as a raw HTML string; the TextView holds the rendered form.
     */
    private String companyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_company, container, false);
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        aboutCompany = view.findViewById(R.id.aboutCompany);

        // Runs after aboutCompany is looked up, because the reply callback writes into that view.
        companyBasicInfo();
        return view;
    }

    void companyBasicInfo() {
        if (internetConnection.isInternetAvailable(getActivity())) {
            // The dialog is modal and cannot be cancelled, so every callback path has to dismiss
            // it, unless the screen is gone (e.g. turned) and took the dialog's window with it.
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The API base URL is read from the stored session, so the request goes to the server
            // saved there.
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String base = user.get("baseURL");

            ApiUtils.getApiService(base).getConpanyInfo()
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Retrofit delivers this callback on the main thread. With no activity
                            // attached there is no context for views or toasts, so the reply is
                            // dropped.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                JsonObject object = response.body();
                                // An "error" of 0 means success. Any other number, for example 1,
                                // shows the login message and leaves the text unchanged.
                                if (object.get("error").getAsInt() == 0) {

                                    companyText = object.get("about_us").getAsString();
                                    // The Html.fromHtml overload with a flags argument exists only
                                    // from API 24 (N). Older devices use the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        aboutCompany.setText(Html.fromHtml(companyText, Html.FROM_HTML_MODE_COMPACT));

                                    } else {
                                        aboutCompany.setText(Html.fromHtml(companyText));
                                    }

                                } else {
                                    Log.e("HOME", "Wrong Login Information");
                                    Toast.makeText(getActivity(), "Wrong Login Information!", Toast.LENGTH_SHORT).show();
                                }
                                mDialog.dismiss();
                            } else {
                                // A non-2xx status closes the dialog with no message and leaves
                                // the text as it was.
                                mDialog.dismiss();

                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (getActivity() == null) return;
                            mDialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("HOME", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            // Called from onCreateView, where getView() is still null
            Toast.makeText(getActivity(),
                    "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
