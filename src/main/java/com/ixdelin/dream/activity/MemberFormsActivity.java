/*
 * Shows a grid of member form cards, asks the server which forms are enabled, and opens
 * MemberFormLoadActivity with the FRGID code of the tapped card. loadData runs once from onCreate,
 * after ButterKnife has bound the cards, labels and dividers that its callback writes to. The
 * server's forms object is read by position: its keys go into formList in order, and key i drives
 * card i. The joining card first opens a new-or-existing user dialog. Its existing-user branch
 * goes through SearchActivity and comes back in onActivityResult before the form opens.
 */
package com.ixdelin.dream.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberFormsActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The nine cards, nine labels and nine divider views follow the same order as positions 0 to
     * 8, which loadData reads from formList.
     */
    @BindView(R.id.cv_MemberForm_JoiningForm) CardView cardViewJoiningForm;
    @BindView(R.id.cv_MemberForm_Payment) CardView cardViewPayment;
    @BindView(R.id.cv_MemberForm_Withdraw) CardView cardViewWithdraw;
    @BindView(R.id.cv_MemberForm_FundTransfer) CardView cardViewFundTransfer;
    @BindView(R.id.cv_MemberForm_Renew) CardView cardViewRenew;
    @BindView(R.id.cv_MemberForm_ProductTransfer) CardView cardViewProductTransfer;
    @BindView(R.id.cv_MemberForm_AgentWithdraw) CardView cardViewAgentWithdraw;
    @BindView(R.id.cv_MemberForm_MemberPayment) CardView cardViewMemberPayment;
    @BindView(R.id.cv_MemberForm_Games) CardView cardViewGames;

    @BindView(R.id.txt_MemberForm_JoiningForm) TextView textViewJoiningForm;
    @BindView(R.id.txt_MemberForm_Payment) TextView textViewPayment;
    @BindView(R.id.txt_MemberForm_Withdraw) TextView textViewWithdraw;
    @BindView(R.id.txt_MemberForm_FundTransfer) TextView textViewFundTransfer;
    @BindView(R.id.txt_MemberForm_Renew) TextView textViewRenew;
    @BindView(R.id.txt_MemberForm_ProductTransfer) TextView textViewProductTransfer;
    @BindView(R.id.txt_MemberForm_AgentWithdraw) TextView textViewAgentWithdraw;
    @BindView(R.id.txt_MemberForm_MemberPayment) TextView textViewMemberPayment;
    @BindView(R.id.txt_MemberForm_Games) TextView textViewGames;

    @BindView(R.id.view_MemberForm_JoiningForm) View viewJoiningForm;
    @BindView(R.id.view_MemberForm_Payment) View viewPayment;
    @BindView(R.id.view_MemberForm_Withdraw) View viewWithdraw;
    @BindView(R.id.view_MemberForm_FundTransfer) View viewFundTransfer;
    @BindView(R.id.view_MemberForm_Renew) View viewRenew;
    @BindView(R.id.view_MemberForm_ProductTransfer) View viewProductTransfer;
    @BindView(R.id.view_MemberForm_AgentWithdraw) View viewAgentWithdraw;
    @BindView(R.id.view_MemberForm_MemberPayment) View viewMemberPayment;
    @BindView(R.id.view_MemberForm_Games) View viewGames;

    /**
     * Holds the keys of the server's forms object in their JSON order. Each key is linked to a
     * card by its position, not by its name.
     */
    List<String> formList=new ArrayList<>();

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_forms);

        // On Lollipop and later the status bar is drawn by the window and tinted with the app's
        // dark primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Lollipop
          getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager=new AppSessionManager(this);

        setSupportActionBar(findViewById(R.id.toolbar_memberForms));

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Binding has to come before the listeners below and before loadData, because both use the
        // bound fields.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Forms");
        appSessionManager=new AppSessionManager(this);

        checkInternetConnection=new CheckInternetConnection();

        cardViewJoiningForm.setOnClickListener(this);
        cardViewPayment.setOnClickListener(this);
        cardViewWithdraw.setOnClickListener(this);
        cardViewFundTransfer.setOnClickListener(this);
        cardViewRenew.setOnClickListener(this);
        cardViewProductTransfer.setOnClickListener(this);
        cardViewAgentWithdraw.setOnClickListener(this);
        cardViewMemberPayment.setOnClickListener(this);
        cardViewGames.setOnClickListener(this);

        // The cards keep the visibility set in the layout until a successful response arrives.
        loadData();
    }

    private void loadData() {
        // When offline, no request is made, and the snackbar below lets the user run loadData
        // again.
        if (checkInternetConnection.isInternetAvailable(this)){
            // The user cannot cancel this progress dialog. It is dismissed in onResponse and in
            // onFailure.
            final MaterialDialog dialog=new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true,0).cancelable(false).show();

            // The API base URL comes from the stored user details under baseURL, so the session
            // must already hold it when this screen opens.
            Call<JsonObject> call=ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMenuData();

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()){
                        // A body error of 0 means success. Any other value shows the server's
                        // error_report text and leaves the cards as they are.
                        if (response.body().get("error").getAsInt() == 0){
                            // Only the first element of the forms array is read.
                            JsonObject jsonObject=response.body().get("forms").getAsJsonArray().get(0).getAsJsonObject();

                            // Gson keeps a JsonObject's keys in parse order, so formList mirrors
                            // the server's key order. The blocks below read positions 0 to 8, so
                            // the object needs at least nine keys.
                            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                formList.add(entry.getKey());
                            }

                            //Joining Form
                            String joiningForm=jsonObject.get(formList.get(0)).getAsString();

                            // Every block below applies the same rule. A value of "0" hides the
                            // card and its divider. Any other value shows both and labels the card
                            // with its key, with underscores turned into spaces. For example, a
                            // first key "Joining_Form" with value 1 shows the joining card titled
                            // "Joining Form". getAsString also turns a JSON number 0 into "0", so
                            // numeric and string zeros both hide.
                            if (joiningForm.equals("0")){
                                cardViewJoiningForm.setVisibility(View.GONE);
                                viewJoiningForm.setVisibility(View.GONE);
                            }else {
                                cardViewJoiningForm.setVisibility(View.VISIBLE);
                                viewJoiningForm.setVisibility(View.VISIBLE);

                                textViewJoiningForm.setText(formList.get(0).replace("_"," "));
                            }

                            //Payment
                            String payment=jsonObject.get(formList.get(1)).getAsString();

                            if (payment.equals("0")){
                                cardViewPayment.setVisibility(View.GONE);
                                viewPayment.setVisibility(View.GONE);
                            }else {
                                cardViewPayment.setVisibility(View.VISIBLE);
                                viewPayment.setVisibility(View.VISIBLE);

                                textViewPayment.setText(formList.get(1).replace("_"," "));
                            }

                            //Withdraw
                            String withdraw=jsonObject.get(formList.get(2)).getAsString();

                            if (withdraw.equals("0")){
                                cardViewWithdraw.setVisibility(View.GONE);
                                viewWithdraw.setVisibility(View.GONE);
                            }else {
                                cardViewWithdraw.setVisibility(View.VISIBLE);
                                viewWithdraw.setVisibility(View.VISIBLE);

                                textViewWithdraw.setText(formList.get(2).replace("_"," "));
                            }

                            //FundTransfer
                            String fundTransfer=jsonObject.get(formList.get(3)).getAsString();

                            if (fundTransfer.equals("0")){
                                cardViewFundTransfer.setVisibility(View.GONE);
                                viewFundTransfer.setVisibility(View.GONE);
                            }else {
                                cardViewFundTransfer.setVisibility(View.VISIBLE);
                                viewFundTransfer.setVisibility(View.VISIBLE);

                                textViewFundTransfer.setText(formList.get(3).replace("_"," "));
                            }

                            //Renew
                            String renew=jsonObject.get(formList.get(4)).getAsString();

                            if (renew.equals("0")){
                                cardViewRenew.setVisibility(View.GONE);
                                viewRenew.setVisibility(View.GONE);
                            }else {
                                cardViewRenew.setVisibility(View.VISIBLE);
                                viewRenew.setVisibility(View.VISIBLE);

                                textViewRenew.setText(formList.get(4).replace("_"," "));
                            }

                            //Product Transfer
                            String productTransfer=jsonObject.get(formList.get(5)).getAsString();

                            if (productTransfer.equals("0")){
                                cardViewProductTransfer.setVisibility(View.GONE);
                                viewProductTransfer.setVisibility(View.GONE);
                            }else {
                                cardViewProductTransfer.setVisibility(View.VISIBLE);
                                viewProductTransfer.setVisibility(View.VISIBLE);

                                textViewProductTransfer.setText(formList.get(5).replace("_"," "));
                            }

                            //Agent Withdraw
                            String agentWithdraw=jsonObject.get(formList.get(6)).getAsString();

                            if (agentWithdraw.equals("0")){
                                cardViewAgentWithdraw.setVisibility(View.GONE);
                                viewAgentWithdraw.setVisibility(View.GONE);
                            }else {
                                cardViewAgentWithdraw.setVisibility(View.VISIBLE);
                                viewAgentWithdraw.setVisibility(View.VISIBLE);

                                textViewAgentWithdraw.setText(formList.get(6).replace("_"," "));
                            }

                            //Member Payment
                            String memberPayment=jsonObject.get(formList.get(7)).getAsString();

                            if (memberPayment.equals("0")){
                                cardViewMemberPayment.setVisibility(View.GONE);
                                viewMemberPayment.setVisibility(View.GONE);
                            }else {
                                cardViewMemberPayment.setVisibility(View.VISIBLE);
                                viewMemberPayment.setVisibility(View.VISIBLE);

                                textViewMemberPayment.setText(formList.get(7).replace("_"," "));
                            }

                            //Games
                            String games=jsonObject.get(formList.get(8)).getAsString();

                            if (games.equals("0")){
                                cardViewGames.setVisibility(View.GONE);
                                viewGames.setVisibility(View.GONE);
                            }else {
                                cardViewGames.setVisibility(View.VISIBLE);
                                viewGames.setVisibility(View.VISIBLE);

                                textViewGames.setText(formList.get(8).replace("_"," "));
                            }

                        }else {
                            // The toast shows the server's own error_report message, so its
                            // wording comes from the server.
                            Toast.makeText(MemberFormsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // A non-2xx HTTP status logs the code under MENU_REPORT and shows a
                        // generic toast; the cards keep their layout defaults.
                        Log.e("MENU_REPORT", "Error :"+ response.code());
                        Toast.makeText(MemberFormsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                    // Placed after both branches, so the blocking dialog closes once a response
                    // has been handled.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network failure the error is logged and a generic toast shown. The cards
                    // keep their layout defaults.
                    dialog.dismiss();
                    Log.d("MENU_FORM", "onFailure: "+t.getMessage());
                    Toast.makeText(MemberFormsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            // The snackbar stays on screen until acted on. RETRY repeats the connectivity check
            // and, if online, the request.
            Snackbar snackbar=Snackbar.make(getWindow().getDecorView().getRootView(),"No internet connection!",Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });

            // The RETRY action is red and the message text yellow. The message view is looked up
            // by the Material snackbar's text ID.
            snackbar.setActionTextColor(Color.RED);

            View snackBarView=snackbar.getView();
            TextView tv=snackBarView.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.YELLOW);

            snackbar.show();
        }
    }

    @Override
    public void onClick(View v) {
        // One intent is built first. Every card except the joining card adds its FRGID to it, and
        // that code must match a branch in MemberFormLoadActivity: "02" Payment through "09"
        // Games.
        Intent intent=new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);

        switch (v.getId()){
            case R.id.cv_MemberForm_JoiningForm:
                // The joining form needs a user type and ID first, so it opens the chooser dialog
                // instead of starting the prepared intent.
                chooseUSerType();
                break;

            case R.id.cv_MemberForm_Payment:
                intent.putExtra("FRGID","02");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_Withdraw:
                intent.putExtra("FRGID","03");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_FundTransfer:
                intent.putExtra("FRGID","04");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_Renew:
                intent.putExtra("FRGID","05");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_ProductTransfer:
                intent.putExtra("FRGID","06");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_AgentWithdraw:
                intent.putExtra("FRGID","07");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_MemberPayment:
                intent.putExtra("FRGID","08");
                startActivity(intent);
                break;

            case R.id.cv_MemberForm_Games:
                intent.putExtra("FRGID","09");
                startActivity(intent);
                break;

            // Clicks from any other view do nothing.
            default:
                break;
        }
    }

    /**
     * Shows a dialog with two choices. The new-user choice opens the joining form at once with
     * type and ID "0". The existing-user choice searches for a member and continues in
     * onActivityResult.
     */
    void chooseUSerType(){
        final AlertDialog userTypeDialog = new AlertDialog.Builder(this).create();

        View view= getLayoutInflater().inflate(R.layout.dialog_new_old_user_selection, null);

        LinearLayout newUsersLayout=view.findViewById(R.id.lnr_newusers);
        LinearLayout existingUserLayout=view.findViewById(R.id.lnr_ExistingUser);

        // Declared final so the anonymous listener below can use it.
        final Intent goMemberLoadActivity=new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);

        newUsersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" and ID "0" are the same values MemberFormLoadActivity uses as its
                // defaults, so placement extras are not needed here.
                goMemberLoadActivity.putExtra("FRGID","01");
                goMemberLoadActivity.putExtra("USERTYPE","0");
                goMemberLoadActivity.putExtra("USERID","0");

                startActivity(goMemberLoadActivity);
                userTypeDialog.dismiss();
            }
        });

        existingUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent=new Intent(MemberFormsActivity.this,SearchActivity.class);
                // Request code 420 is what onActivityResult checks for. backResult 100 is passed
                // to SearchActivity as given.
                searchIntent.putExtra("backResult",100);
                startActivityForResult(searchIntent,420);

                // The dialog is dismissed right after the launch, so it is already gone when the
                // search result comes back.
                userTypeDialog.dismiss();
            }
        });

        userTypeDialog.setCancelable(true);
        userTypeDialog.setView(view);
        userTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the member search opens the form. A cancelled search, or
        // any other request code, does nothing here.
        if (requestCode == 420 && resultCode == RESULT_OK){
            Intent intent=new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);

            intent.putExtra("FRGID","01");
            // Type "1" marks an existing member, whose ID is the search result's id extra.
            // MemberFormLoadActivity reads placement extras only for type "2", so none are sent.
            intent.putExtra("USERTYPE","1");
            intent.putExtra("USERID",data.getStringExtra("id"));

            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen with a fade, the same way the back key does below.
        if (item.getItemId() == android.R.id.home){
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        // Keys other than back return false without calling the superclass handler.
        return false;
    }
}
