/*
 * Lets the signed-in user send an amount of PV to another member. sentToMember opens
 * SearchUserActivity to pick the receiver, and onActivityResult stores the receiver's id and shows
 * their name. sendPv then checks the typed amount and the receiver before calling submitPv.
 * submitPv posts the sender id, receiver id and amount to the server behind a modal progress
 * dialog, and closes the screen when the reply reports no error.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Callback;
import retrofit2.Response;

public class PvUploadActivity extends AppCompatActivity {

    /**
     * Supplies the session map from which submitPv reads the sender's "userid".
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private EditText etPvAmount;
    private TextView pvSendTo;
    private String amount;
    /**
     * Stays null until a member has been picked, and sendPv checks it before submitting.
     */
    private String receiverId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pv_upload);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_weather);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Upload PV");

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        pvSendTo = findViewById(R.id.pvSendTo);
        etPvAmount = findViewById(R.id.etPvAmount);
    }

    /**
     * The parameters shadow the fields of the same names; here the ids and the amount are already
     * parsed ints.
     */
    private void submitPv(int receiverId, int amount) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        // This value is parsed to int for the request, so the stored user id must be numeric.
        String userId = user.get("userid");

        // The dialog is not cancelable, so the user cannot act on the screen until one of the
        // callbacks below dismisses it.
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        retrofit2.Call<JsonObject> submitPv = ApiUtils.getApiService("http://api-server.example/")
                .submitPV(Integer.parseInt(userId), receiverId, amount);
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, which lets them update the UI directly.
        submitPv.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    // The body is a JSON object whose "error" field is 0 on success. In both
                    // branches its "error_report" text is shown to the user.
                    if (response.body().get("error").getAsInt() == 0){
                        Toast.makeText(PvUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        // Only a successful submission closes the screen; after a reported error
                        // the user stays here and can try again.
                        finish();
                    }else {
                        Toast.makeText(PvUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();

                }else{
                    mDialog.dismiss();
                    // An unsuccessful response carries no parsed body
                    Toast.makeText(PvUploadActivity.this, response.code() + "! Error", Toast.LENGTH_SHORT).show();
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                // Network failures and replies that cannot be converted end here. The dialog is
                // dismissed first so the screen becomes usable again.
                mDialog.dismiss();
                Toast.makeText(PvUploadActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    public void sendPv(View view) {
        amount = etPvAmount.getText().toString();

        // The checks run in order: an empty amount is flagged on the amount field before the
        // receiver is checked, so each tap shows at most one error. For example, amount "50" with
        // receiver "17" submits (17, 50).
        if (TextUtils.isEmpty(amount)) {
            etPvAmount.setError("Input PV");
        }else if (receiverId == null){
            pvSendTo.setError("Empty Field!");
        }else {
            submitPv(Integer.parseInt(receiverId), Integer.parseInt(amount));
        }
    }

    public void sentToMember(View view) {
        Intent intent = new Intent(this, SearchUserActivity.class);
        intent.putExtra("FUNDTYPE", "1");
        // Request code 420 ties the picker's answer to the check in onActivityResult below.
        startActivityForResult(intent, 420);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a member-picker result with RESULT_OK updates the receiver, so a cancelled pick
        // keeps any earlier choice.
        if (requestCode == 420) {
            if (resultCode == RESULT_OK) {
                receiverId = intent.getStringExtra("id");
                pvSendTo.setText(intent.getStringExtra("name"));
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
