/*
 * Shows the app's version together with the company's logo, name, description and product list for
 * the user's category. onCreateView inflates the layout, lets ButterKnife fill the annotated view
 * fields and writes the installed version name. It then calls downLoadAboutUsData, which shows a
 * blocking dialog when online and asks the about-us service for the session's "UserCategory". A
 * reply with error 0 fills the header views and copies the products into plModel. initializedField
 * then attaches a new adapter over that list to the RecyclerView. The dialog is closed on every
 * reply or failure that arrives while the fragment is attached.
 */
package com.ixdelin.dream.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.AboutUsModel;
import com.ixdelin.dream.Networks.Model.AboutUsProductListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.AboutUsProductsAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {
    private View mView;

    /**
     * ButterKnife.bind assigns these fields in onCreateView, so they must stay non-private for the
     * binding class to set them.
     */
    @BindView(R.id.txt_AboutUS_VersionName)
    TextView textViewVersionName;

    @BindView(R.id.img_AboutUS_ArtificialLogo)
    ImageView imageViewCompanyLogo;

    @BindView(R.id.txt_AboutUS_CompanyName)
    TextView textViewCompanyName;

    @BindView(R.id.txt_AboutUS_CompanyDescription)
    TextView textViewCompanyDescription;

    @BindView(R.id.productList_recyclerview)
    RecyclerView recyclerView;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    /**
     * Holds the products from the last successful reply. It is created in the callback, so it is
     * null until then and initializedField must not run earlier.
     */
    private List<AboutUsProductListModel> plModel;
    private AboutUsProductsAdapter plAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);

        // Binding has to happen before the version name is written below, because
        // textViewVersionName is null until then.
        ButterKnife.bind(this, mView);

        PackageManager manager = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for basic package info, which includes versionName. If the lookup
            // throws, the catch only prints the trace and the version text stays as laid out.
            packageInfo = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            textViewVersionName.setText(versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        downLoadAboutUsData();
        return mView;
    }

    void downLoadAboutUsData() {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // This request is built without the session's base URL and sends only the user's
            // category.
            String userCategory = appSessionManager.getUserDetails().get("UserCategory");

            ApiUtils.getAboutUsService().aboutUs(userCategory)
                    .enqueue(new Callback<AboutUsModel>() {
                        @Override
                        public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {

                                    // A new list is made for each reply, so the adapter built in
                                    // initializedField gets exactly this reply's products.
                                    plModel = new ArrayList<>();
                                    plModel.addAll(response.body().getProducts());

                                    Glide.with(getActivity()).load(response.body().getLogo())
                                            .apply(new RequestOptions().error(R.drawable.artificial_soft_logo).placeholder(R.drawable.artificial_soft_logo))
                                            .into(imageViewCompanyLogo);
                                    textViewCompanyName.setText(response.body().getCompanyName());
                                    textViewCompanyDescription.setText(response.body().getAboutUs());
                                    // Called only after plModel is filled, because the adapter is
                                    // built over that list.
                                    initializedField();
                                } else {
                                    // An error code other than 0 and a non-2xx status end in the
                                    // same generic toast.
                                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AboutUsModel> call, Throwable t) {
                            if (getActivity() == null) return;
                            mDialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("ABOUTUS", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            // Called from onCreateView, where getView() is still null
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the RecyclerView as a vertical list with default animations and divider lines, then
     * attaches a fresh adapter over plModel.
     */
    void initializedField() {
        plAdapter = new AboutUsProductsAdapter(plModel, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        recyclerView.setAdapter(plAdapter);

    }
}
