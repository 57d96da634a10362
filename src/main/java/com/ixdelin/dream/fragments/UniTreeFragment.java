/*
 * Shows a horizontal list of users for a tree rooted at one user, and lets the user re-root it or
 * open a member's profile. onCreateView loads the tree for the session's user id. loadUniTree
 * fetches the tree, builds a new adapter and fills the header with the root user's name and gender
 * icon. Tapping the header icon or a list item (through getUniTreeItem) calls
 * loadProfileInfoPopup, which fetches profile JSON and hands its fields to showProfileInfoPopup.
 * That dialog's tree button calls loadUniTree with the shown user's id, and a search screen
 * started for a result can also pick a new root.
 */
package com.ixdelin.dream.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.ixdelin.dream.CallBack.OnUniTreeItemClick;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.adapter.UniTreeAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.UniTreeListModel;
import com.ixdelin.dream.model.UniTreeModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnUniTreeItemClick so the adapter can pass a tapped item's user string back through
 * getUniTreeItem.
 */
public class UniTreeFragment extends Fragment implements OnUniTreeItemClick {

    /**
     * Replaced by the list from each successful tree response, and null until the first one
     * arrives.
     */
    private List<UniTreeListModel> uniTreeList ;
    private RecyclerView uniTreeRecycler;
    private UniTreeAdapter uniTreeAdapter;
    private ImageView userGenderMain;
    private TextView uniTreeSearch,mainUniUser;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private String  curretntId ;


    public UniTreeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_uni_tree, container, false);
        uniTreeRecycler = view.findViewById(R.id.uniTreeRecycler);
        userGenderMain = view.findViewById(R.id.userGenderMain);
        uniTreeSearch = view.findViewById(R.id.uniTreeSearch);
        mainUniUser = view.findViewById(R.id.mainUniUser);

        // Both helpers must exist before loadUniTree or the popup run, since those read the user
        // id and base URL from the session.
        appSessionManager = new AppSessionManager(getContext());
        checkInternetConnection = new CheckInternetConnection();

        Log.d("userf",appSessionManager.getUserDetails().get("userid"));

        // The first load passes the session user's own id both as requester and as the tree root.
        loadUniTree(appSessionManager.getUserDetails().get("userid"));


        uniTreeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 420 links the result back to onActivityResult; the FUNDTYPE extra
                // is passed on as is.
                Intent i = new Intent(getActivity(), SearchUserActivity.class);
                i.putExtra("FUNDTYPE","1");
                startActivityForResult(i,420);
            }
        });



        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 420){
            // Only a confirmed pick re-roots the tree, and the intent is read only in that case; a
            // cancelled search keeps the current tree.
            if (resultCode == Activity.RESULT_OK){
                loadUniTree(data.getStringExtra("id"));
            }
        }
    }


    /**
     * Always sends the session user id as requester along with the root id. On success it replaces
     * the adapter and header; a nonzero error shows the server's text in a toast, while HTTP and
     * network failures are only logged.
     */
    public void loadUniTree(String id) {

        Log.d("IDID","UserID: " + appSessionManager.getUserDetails().get("userid")+ " //"+id);

        ApiUtils.getApiService("http://dream.example/").getUniTree(appSessionManager.getUserDetails().get("userid"), id).enqueue(new Callback<UniTreeModel>() {
            @Override
            public void onResponse(Call<UniTreeModel> call, Response<UniTreeModel> response) {
                // The response can arrive after the fragment is detached, and without this guard
                // getContext() and the views below would be used with no activity.
                if (getActivity() == null) return;
                if (response.isSuccessful()){

                    // In this body, error 0 means success; any other value comes with a message in
                    // getErrorReport.
                    if (response.body().getError() == 0){

                        uniTreeList = new ArrayList<>();
                        uniTreeList = response.body().getTree();
                        Log.d("sizee",uniTreeList.size()+"");
                        // A new adapter is built for each response, with this fragment as click
                        // target, so re-rooting replaces all previous items instead of adding to
                        // them.
                        uniTreeAdapter = new UniTreeAdapter(getContext(),uniTreeList,UniTreeFragment.this);
                        // The layout manager is set again on every load, which keeps the list
                        // scrolling horizontally.
                        uniTreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                        uniTreeRecycler.setAdapter(uniTreeAdapter);
                        uniTreeAdapter.notifyDataSetChanged();

                        setInfoMainUser(response.body());
                    }else {

                        Toast.makeText(getContext(),response.body().getErrorReport(),Toast.LENGTH_SHORT).show();

                    }

                }
                else{
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<UniTreeModel> call, Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    private void setInfoMainUser(UniTreeModel uniTreeModel) {

        mainUniUser.setText(uniTreeModel.getUser());

        // Only the exact string "Male" picks the male icon; any other value, including other
        // casing or empty, gets the female icon.
        if (uniTreeModel.getGender().equals("Male")){
            userGenderMain.setImageResource(R.drawable.ic_user_male);
        }else {
            userGenderMain.setImageResource(R.drawable.ic_user_female);
        }

        // The listener is replaced on every load, so a tap opens the profile of the current root's
        // getSubId, not of an earlier root.
        userGenderMain.setOnClickListener(view -> loadProfileInfoPopup(uniTreeModel.getSubId()));

    }

    /**
     * When no connection is found it returns silently with no message. Otherwise it shows an
     * indeterminate progress dialog and fetches the user's data from the session's base URL.
     */
    private void loadProfileInfoPopup(String userProfileID) {

        if (checkInternetConnection.isInternetAvailable(getActivity())){
            MaterialDialog mdDialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true,0).show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(userProfileID).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;

                    if(response.isSuccessful()){
                        if(response.body().get("error").getAsInt() == 0){
                            // Only the first element of tree_info is read; each field is taken as
                            // a string, and the popup type is fixed to normal, so the tree button
                            // reads User's Tree.
                            JsonObject object = response.body().get("tree_info").getAsJsonArray().get(0).getAsJsonObject();

                            String username = object.get("user").getAsString();
                            String name = object.get("name").getAsString();
                            String gender = object.get("gender").getAsString();
                            String joinDate = object.get("join").getAsString();
                            String rank = object.get("rank").getAsString();
                            String idstatus = object.get("status").getAsString();
                            String refer = object.get("refer").getAsString();
                            String memberA = object.get("A_Team_Member").getAsString();
                            String memberB = object.get("B_Team_Member").getAsString();
                            String carryA = object.get("A_team_carry").getAsString();
                            String carryB = object.get("B_team_carry").getAsString();
                            String pointA = object.get("A_Team_Point").getAsString();
                            String pointB = object.get("B_Team_Point").getAsString();
                            String image = object.get("photo").getAsString();


                            showProfileInfoPopup(userProfileID,username,name,gender,joinDate,rank,idstatus,refer,memberA,memberB,carryA,carryB,pointA,pointB,image,"normal");
                        }else{
                            Toast.makeText(getActivity(),response.body().get("error_report").getAsString(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after every completed response, whatever its outcome, so the
                    // progress dialog does not stay open after an error.
                    mdDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable e) {
                    mdDialog.dismiss();
                    Log.e("BINARY TREE", "Error :" + e.getMessage().toString());
                }
            });
        }
    }


    /**
     * Builds and shows the profile dialog from strings already fetched. popupType "root" labels
     * the tree button Upper Tree; any other value labels it User's Tree.
     */
    private void showProfileInfoPopup(String userProfileID, String username, String name, String gender, String joinDate, String rank, String idstatus, String refer, String memberA, String memberB, String carryA, String carryB, String pointA, String pointB, String image, String popupType) {

        AlertDialog adProfileInfo  = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_tree_profile_info, null);

        LinearLayout lnrCancel = view.findViewById(R.id.lnr_popup_profile_Cancel);
        LinearLayout lnrUserTree = view.findViewById(R.id.lnr_popup_profile_UserTree);
        LinearLayout lnrCarryPoint = view.findViewById(R.id.lnr_popup_profile_CarryPoint);
        LinearLayout lnrCurrentPoint = view.findViewById(R.id.lnr_popup_profile_CurrentPoint);
        ImageView userImage = view.findViewById(R.id.img_popup_profile_Image);
        TextView tvName = view.findViewById(R.id.tv_popup_profile_Name);
        TextView tvUser = view.findViewById(R.id.tv_popup_profile_User);
        TextView tvGender = view.findViewById(R.id.tv_popup_profile_Gender);
        TextView tvJoin = view.findViewById(R.id.tv_popup_profile_Join);
        TextView tvRank = view.findViewById(R.id.tv_popup_profile_Rank);
        TextView tvIdStatus = view.findViewById(R.id.tv_popup_profile_IDStatus);
        TextView tvRefer = view.findViewById(R.id.tv_popup_profile_ReferID);
        TextView tvALeft = view.findViewById(R.id.tv_popup_profile_LeftMember);
        TextView tvBRight = view.findViewById(R.id.tv_popup_profile_RightMember);
        TextView tvMostRight = view.findViewById(R.id.tv_popup_profile_mostRightMember);
        TextView tvCarryA = view.findViewById(R.id.tv_popup_profile_CarryPointTeamA);
        TextView tvCarryB = view.findViewById(R.id.tv_popup_profile_CarryPointTeamB);
        TextView tvPointA = view.findViewById(R.id.tv_popup_profile_CurrentPointTeamA);
        TextView tvPointB = view.findViewById(R.id.tv_popup_profile_CurrentPointTeamB);
        TextView txtShowTree = view.findViewById(R.id.txt_popup_profile_showTree);

        if (popupType.equals("root")){
            txtShowTree.setText("Upper Tree");
        }else {
            txtShowTree.setText("User's Tree");
        }

        tvName.setText("Name: "+name);
        tvUser.setText("User: "+username);
        tvGender.setText("Gender: "+gender);
        tvJoin.setText("Join: "+joinDate);
        tvRank.setText("Rank: "+rank);
        tvIdStatus.setText("ID Status: "+idstatus);
        tvRefer.setText("Refer ID: "+refer);
        tvCarryA.setText(carryA);
        tvCarryB.setText(carryB);
        tvPointA.setText(pointA);
        tvPointB.setText(pointB);

        // Both member counts must be "0" or empty to hide the two lines. For example, "0" and ""
        // hides both, while "0" and "3" shows both lines, including the zero.
        if ((memberA.equals("0") || memberA.equals("")) && (memberB.equals("0") || memberB.equals(""))){
            tvALeft.setVisibility(View.GONE);
            tvBRight.setVisibility(View.GONE);
        }else {
            tvALeft.setText("A Team Member: "+memberA);
            tvBRight.setText("B Team Member: "+memberB);
        }

        // The carry section follows the same rule: it is hidden only when both team values are "0"
        // or empty.
        if ((carryA.equals("0") || carryA.equals("")) && (carryB.equals("0") || carryB.equals(""))){
            lnrCarryPoint.setVisibility(View.GONE);
        }


        if ((pointA.equals("0") || pointA.equals("")) && (pointB.equals("0") || pointB.equals(""))){
            lnrCurrentPoint.setVisibility(View.GONE);
        }

        lnrUserTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-roots the tree at the user shown in the dialog. The request runs on its own,
                // so closing the dialog right after does not cancel it.
                loadUniTree(userProfileID);

                adProfileInfo.dismiss();

            }
        });

        lnrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adProfileInfo.dismiss();
            }
        });


        //bind image

        if (gender.equals("Male")){
            // The photo path is added to the end of the session base URL, and the gender icon
            // shows if the load fails. When gender is neither Male nor Female, no image is loaded
            // and the layout's default stays.
            Glide.with(getActivity())
                    .load(appSessionManager.getUserDetails().get("baseURL") + image)
                    .apply(new RequestOptions().error(R.drawable.ic_user_male).fitCenter())
                    .into(userImage);
        }else if (gender.equals("Female")){

            Glide.with(getActivity())
                    .load(appSessionManager.getUserDetails().get("baseURL") + image)
                    .apply(new RequestOptions().error(R.drawable.ic_user_female).fitCenter())
                    .into(userImage);
        }





        // Tapping outside or pressing back closes the dialog, as the Cancel row does.
        adProfileInfo.setCancelable(true);

        // set view for dialog
        adProfileInfo.setView(view);

        adProfileInfo.show();

    }

    /**
     * List taps open the same profile popup as the header icon, using the item's user string as
     * the profile id.
     */
    @Override
    public void getUniTreeItem(String uniTreeUser) {
        loadProfileInfoPopup(uniTreeUser);
    }
}
