/*
 * Draws a fixed tree of 15 places rooted at a chosen member and handles taps on its places.
 * loadTree asks the API for the tree under a root id. For each place it stores the member id in
 * nodeIds and shows a male, female or empty icon. onClick finds the tapped view's index in nodes.
 * A filled place fetches that member's profile for a popup. An empty place whose parent holds a
 * member opens the joining form with the parent's id and the hand. The search screen's result and
 * the popup's tree link both re-root the tree through loadTree.
 */
package com.ixdelin.dream.fragments.members;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binary tree: 15 places, four levels below the shown member; place i has its hand A below it at
 * 2i and its hand B at 2i + 1. A member's tap shows the profile popup (its "User's Tree" shows the
 * tree below that member), an empty place under a member opens the joining form for that place,
 * and the search shows the tree of the member picked.
 */
public class TreeFragment extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife binds these fields in onCreateView, and they are gathered into nodes right after
     * binding.
     */
    @BindView(R.id.img_tree_one)
    ImageView imageViewOne;
    @BindView(R.id.img_tree_two)
    ImageView imageViewTwo;
    @BindView(R.id.img_tree_three)
    ImageView imageViewThree;
    @BindView(R.id.img_tree_Four)
    ImageView imageViewFour;
    @BindView(R.id.img_tree_Five)
    ImageView imageViewFive;
    @BindView(R.id.img_tree_Six)
    ImageView imageViewSix;
    @BindView(R.id.img_tree_Seven)
    ImageView imageViewSeven;
    @BindView(R.id.img_tree_eight)
    ImageView imageViewEight;
    @BindView(R.id.img_tree_nine)
    ImageView imageViewNine;
    @BindView(R.id.img_tree_ten)
    ImageView imageViewTen;
    @BindView(R.id.img_tree_eleven)
    ImageView imageViewEleven;
    @BindView(R.id.img_tree_twelve)
    ImageView imageViewTwelve;
    @BindView(R.id.img_tree_thirteen)
    ImageView imageViewThirteen;
    @BindView(R.id.img_tree_fourteen)
    ImageView imageViewFourteen;
    @BindView(R.id.img_tree_fifteen)
    ImageView imageViewFifteen;
    @BindView(R.id.binaryTreeSearch)
    TextView binaryTreeSearch;

    /**
     * Root view, used as the anchor for the no-connection Snackbars.
     */
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Index i holds place i + 1 in level order. So the places below index i are at 2i + 1 and 2i +
     * 2, and its parent is at (i + 1) / 2 - 1; index 4 (place 5), for example, has parent index 1
     * (place 2).
     */
    ImageView[] nodes;
    /** The member id at each place, "" for an empty place. */
    String[] nodeIds = new String[15];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_tree, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The order here sets the index of each place, and loadTree and onClick both depend on it.
        // The server's tree array is read in this same order.
        nodes = new ImageView[]{imageViewOne, imageViewTwo, imageViewThree, imageViewFour, imageViewFive, imageViewSix,
                imageViewSeven, imageViewEight, imageViewNine, imageViewTen, imageViewEleven, imageViewTwelve,
                imageViewThirteen, imageViewFourteen, imageViewFifteen};
        // One listener serves all 15 places; onClick works out which place was tapped by comparing
        // the view against the array.
        for (ImageView node : nodes) {
            node.setOnClickListener(this);
        }
        // Opens the search screen with FUNDTYPE "1". Request code 420 is the value
        // onActivityResult checks for.
        binaryTreeSearch.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), SearchUserActivity.class);
            i.putExtra("FUNDTYPE", "1");
            startActivityForResult(i, 420);
        });
        // The first tree is rooted at the logged-in member.
        loadTree(appSessionManager.getUserDetails().get("userid"));
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed search with code 420 re-roots the tree; a cancelled search leaves the
        // shown tree as it is.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            loadTree(data.getStringExtra("id"));
        }
    }

    /**
     * The first argument to getBinaryTree is always the logged-in user's id, while rootId picks
     * the member placed at index 0.
     */
    private void loadTree(String rootId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The dialog cannot be cancelled and stays up until one of the callbacks dismisses it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getBinaryTree(appSessionManager.getUserDetails().get("userid"), rootId).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // An "error" of 0 means success; any other value shows the server's
                        // error_report text.
                        if (response.body().get("error").getAsInt() == 0) {
                            JsonArray tree = response.body().get("tree").getAsJsonArray();
                            // Reads one entry per place, 15 in all, by position, so entry i is
                            // drawn into nodes[i].
                            for (int i = 0; i < nodes.length; i++) {
                                JsonObject node = tree.get(i).getAsJsonObject();
                                // An empty id string marks an empty place. onClick uses this to
                                // choose between the profile popup and the joining form.
                                nodeIds[i] = node.get("id").getAsString();
                                String gender = node.get("gender").getAsString();
                                // An empty id gets the empty icon. Otherwise a gender of exactly
                                // "Female" gets the female icon, and any other value gets the male
                                // icon.
                                nodes[i].setImageResource(nodeIds[i].isEmpty() ? R.drawable.ic_tree_empty
                                        : gender.equals("Female") ? R.drawable.ic_user_female : R.drawable.ic_user_male);
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Closed after both the success branch and the HTTP-error branch.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport and conversion failures end here, so the dialog is closed here
                    // too.
                    materialDialog.dismiss();
                    Log.d("BINARY TREE", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Linear search by identity. Only the views in nodes register this listener, so the loop
        // stops at the matching index.
        int i = 0;
        while (nodes[i] != v) {
            i++;
        }
        // Entries stay null until the first successful loadTree, so taps before any tree has
        // arrived do nothing.
        if (nodeIds[i] == null) {
            return;
        }
        // A filled place always opens the profile popup, whatever its position.
        if (!nodeIds[i].isEmpty()) {
            loadProfileInfoPopup(nodeIds[i]);
        } else if (i > 0 && !nodeIds[(i + 1) / 2 - 1].isEmpty()) {
            // an empty place under a member: join a new member there
            Intent intent = new Intent(getActivity(), MemberFormLoadActivity.class);
            // These extras tell MemberFormLoadActivity which form to load and where the new member
            // will be placed.
            intent.putExtra("FRGID", "01");
            intent.putExtra("USERTYPE", "2");
            intent.putExtra("USERID", "0");
            // Parent index is (i + 1) / 2 - 1; for i = 5 (place 6) that is 6 / 2 - 1 = 2, which is
            // place 3. The check i > 0 keeps the root out, since it has no parent and would give
            // index -1.
            intent.putExtra("PLACEID", nodeIds[(i + 1) / 2 - 1]);
            // An even place number (i + 1) is the left child and gets hand A, and an odd one gets
            // B. For example, i = 3 (place 4) gives A and i = 4 (place 5) gives B.
            intent.putExtra("PLACEHAND", (i + 1) % 2 == 0 ? "A" : "B");
            startActivity(intent);
        }
    }

    /**
     * Fetches one member's details by id and passes the first entry of tree_info on to
     * showProfileInfoPopup.
     */
    private void loadProfileInfoPopup(String userProfileID) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // This dialog does not turn off cancelling, unlike the one in loadTree.
            final MaterialDialog mdDialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0).show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(userProfileID).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            // The id is passed along so that the popup's tree link can re-root the
                            // tree at this member.
                            showProfileInfoPopup(userProfileID, response.body().get("tree_info").getAsJsonArray().get(0).getAsJsonObject());
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mdDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On failure this only dismisses the dialog and logs; no message is shown to
                    // the user.
                    mdDialog.dismiss();
                    Log.e("BINARY TREE", "Error :" + t.getMessage());
                }
            });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the popup from the info object. Each field is read with getAsString, so every key used
     * here is expected in the response.
     */
    private void showProfileInfoPopup(String userProfileID, JsonObject info) {
        AlertDialog adProfileInfo = new AlertDialog.Builder(getActivity()).create();
        // Inflated with no parent, because setView below hands the view to the dialog.
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_tree_profile_info, null);
        ((TextView) view.findViewById(R.id.tv_popup_profile_Name)).setText("Name: " + info.get("name").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_User)).setText("User: " + info.get("user").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_Gender)).setText("Gender: " + info.get("gender").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_Join)).setText("Join: " + info.get("join").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_Rank)).setText("Rank: " + info.get("rank").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_IDStatus)).setText("ID Status: " + info.get("status").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_ReferID)).setText("Refer ID: " + info.get("refer").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_LeftMember)).setText("A Team Member: " + info.get("A_Team_Member").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_RightMember)).setText("B Team Member: " + info.get("B_Team_Member").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_CarryPointTeamA)).setText(info.get("A_team_carry").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_CarryPointTeamB)).setText(info.get("B_team_carry").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_CurrentPointTeamA)).setText(info.get("A_Team_Point").getAsString());
        ((TextView) view.findViewById(R.id.tv_popup_profile_CurrentPointTeamB)).setText(info.get("B_Team_Point").getAsString());
        ((TextView) view.findViewById(R.id.txt_popup_profile_showTree)).setText("User's Tree");
        // The photo URL is the base URL followed by the returned photo path. There is no
        // placeholder, and a failed load falls back to the gender icon, using the same "Female"
        // test as loadTree.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") + info.get("photo").getAsString())
                .apply(new RequestOptions().error(info.get("gender").getAsString().equals("Female") ? R.drawable.ic_user_female : R.drawable.ic_user_male).fitCenter())
                .into((ImageView) view.findViewById(R.id.img_popup_profile_Image));
        // Re-roots the tree at this member, which shows loadTree's own progress dialog, and then
        // closes the popup.
        view.findViewById(R.id.lnr_popup_profile_UserTree).setOnClickListener(v -> {
            loadTree(userProfileID);
            adProfileInfo.dismiss();
        });
        view.findViewById(R.id.lnr_popup_profile_Cancel).setOnClickListener(v -> adProfileInfo.dismiss());
        // The popup can be closed with Back or by tapping outside, as well as with its cancel
        // button.
        adProfileInfo.setCancelable(true);
        adProfileInfo.setView(view);
        adProfileInfo.show();
    }
}
