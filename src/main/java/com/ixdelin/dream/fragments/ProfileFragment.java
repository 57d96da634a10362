/*
 * Shows the signed-in user's profile: a company name, an address, a picture and a list of profile
 * entries, all filled from one server request. The views are looked up once when the view is
 * created, but the request is sent from onResume. So the data is fetched again each time the
 * screen comes back, including after returning from the edit screen that the edit button opens. On
 * every successful load the callback writes straight into those views and swaps in a new adapter
 * for the list.
 */
package com.ixdelin.dream.fragments;

import android.content.Intent;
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

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ProfileEditActivity;
import com.ixdelin.dream.adapter.ProfileInfoAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.ProfileListModel;
import com.ixdelin.dream.model.ProfileModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    private ImageView profileImg;
    private RecyclerView profileRecycler;
    private ImageView editProfile;
    private TextView companyName, companyDetails;

    /**
     * Created in onCreateView, which the fragment lifecycle runs before onResume, so
     * loadProfileInfo can use it.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    ProfileInfoAdapter profileInfoAdapter;
    private List<ProfileListModel> profileList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, v);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        profileImg = v.findViewById(R.id.profileImg);
        profileRecycler = v.findViewById(R.id.profileRecycler);
        editProfile = v.findViewById(R.id.editProfile);
        companyName = v.findViewById(R.id.companyName);
        companyDetails = v.findViewById(R.id.companyDetails);

        // Opens the edit screen; when it closes, onResume reloads the profile so the edits show
        // up.
        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intEdit = new Intent(getContext(), ProfileEditActivity.class);
                startActivity(intEdit);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen makes a new
        // request and shows a new progress dialog.
        loadProfileInfo();
    }

    private void loadProfileInfo(){

        // Without a logged-in session nothing is requested and the views keep their layout
        // defaults.
        if(appSessionManager.isLoggedIn()){
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService("http://backend.example/")
                    .getProfileInfo(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // A response that arrives after the fragment has left its activity is dropped
                    // before it touches views or needs a context.
                    if (getActivity() == null) return;
                    if(response.isSuccessful()){
                        // An HTTP success can still carry a server-side error; only an error code
                        // of 0 means the body holds profile data.
                        if(response.body().getError() == 0){
                            companyName.setText(response.body().getCompanyName());
                            companyDetails.setText(response.body().getCompanyAddress());

                            // The response gives only a path, which is appended to the same base
                            // address the request goes to.
                            String imgUrl = "http://backend.example/"+response.body().getImage();
                            // The logo shows while the picture loads, and the male user icon
                            // replaces it if loading fails; fitCenter scales the picture to fit
                            // the view.
                            RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_user_male).placeholder(R.drawable.bridge_app_main_logo).fitCenter();
                            Glide.with(getActivity()).load(imgUrl).apply(requestOptions).into(profileImg);

                            profileList = response.body().getProfiles();
                            // A fresh adapter and layout manager are set on each load, so the list
                            // shows only the latest response and earlier entries are not kept.
                            profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);
                            profileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            profileRecycler.setAdapter(profileInfoAdapter);
                        }else{
                            Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        Log.e("SERVICE ", "Token send successfull");
                    }else{
                        Log.e("FCM_SERVICE", response.code()+". token send fail");
                        // an unsuccessful response carries no body
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the success and failure HTTP branches, so a response that
                    // finds the screen still there always closes the dialog.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.e("FCM_SERVICE ", "token send fail");
                }
            });
        }
    }

}
