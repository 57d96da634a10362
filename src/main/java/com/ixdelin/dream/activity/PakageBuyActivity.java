/*
 * Collects a mobile number and password to buy the package whose price arrives in the launching
 * Intent. onCreate shows the price and at once calls loadTopupInfo, which fills the shared fields
 * totalAmount and permission from the server. buySend reads those fields as gates before
 * submitPakage posts the purchase. Both network calls run asynchronously behind a non-cancelable
 * progress dialog and report their results through toasts. A successful purchase opens
 * MobilePakageActivity and finishes this screen.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Remote.APIService;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.TopupUserInfo;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buys the internet package chosen in MobilePakageDetailsActivity (its price comes as the extra
 * "amount") for a mobile number: loads the package wallet, checks number, password and balance,
 * submits, and returns to the packages hub on success.
 */
public class PakageBuyActivity extends AppCompatActivity {

    /**
     * Package price as text from the Intent; it is shown, sent to the server unchanged, and parsed
     * as a double for the balance check.
     */
    private String amount;
    /**
     * Permission flag from the wallet response; buySend allows a purchase only while it is 0,
     * which is also its value before any response arrives.
     */
    private int permission;
    /**
     * Wallet balance; it stays 0.0 until a successful load with a non-null wallet, so until then
     * any positive price fails the balance check.
     */
    private Double totalAmount = 0.0;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private EditText numberEt, passwordEt;
    private TextView totalBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pakage_buy);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        amount = getIntent().getStringExtra("amount");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.pakageBuyToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Buy Package");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((TextView) findViewById(R.id.pakageBuyAmount)).setText("Package price: " + amount + "\u09F3");
        numberEt = findViewById(R.id.pakageBuyNumber);
        passwordEt = findViewById(R.id.pakageBuyPassword);
        totalBalance = findViewById(R.id.pakageBuyBalance);
        Button buy = findViewById(R.id.pakageBuySend);
        buy.setOnClickListener(v -> buySend());
        // Started here so that balance and permission are usually in place before the user presses
        // Buy; a press during loading is checked against the default values.
        loadTopupInfo();
    }

    private void loadTopupInfo() {
        // cancelable(false) keeps the user from dismissing the dialog, so it closes only in
        // onResponse or onFailure.
        final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService apiService = ApiUtils.getApiService("https://backend.example/");
        // Requests the wallet for the stored user id, with "2" as the fixed second argument;
        // Retrofit delivers the callback on the main thread, so it can update views directly.
        apiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "2").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                    // An error value of 0 marks success; any other value shows the server's error
                    // report and leaves balance and permission unchanged.
                    if (response.body().getError() == 0) {
                        // A null wallet keeps totalAmount at its previous value, so the balance
                        // check still compares against a number.
                        if (response.body().getWallet() != null) {
                            totalAmount = response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(PakageBuyActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("PAKAGE_INFO", "Error :" + response.code());
                    Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after every response that arrives, whether it is a success, a server
                // error or an HTTP failure.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                mDialog.dismiss();
                Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The checks run in a fixed order and only the first failing one is reported: empty number,
     * empty password, price above balance, nonzero permission, then no connection. Example: a
     * price of "50" with a loaded wallet of 30.0 gives 50.0 > 30.0 and the balance toast, even
     * when the password is filled.
     */
    private void buySend() {
        String number = numberEt.getText().toString();
        String pass = passwordEt.getText().toString();
        if (TextUtils.isEmpty(number)) {
            numberEt.setError("Enter mobile number!");
        } else if (TextUtils.isEmpty(pass)) {
            passwordEt.setError("Enter your password!");
        } else if (Double.parseDouble(amount) > totalAmount) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else if (permission != 0) {
            Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
        } else if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        } else {
            submitPakage(number, pass);
        }
    }

    /**
     * Sends the user id, the number, the unchanged price string and the password in one request.
     */
    private void submitPakage(String number, String pass) {
        final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService apiService = ApiUtils.getApiService("https://backend.example/");
        apiService.buyInternetPakage(appSessionManager.getUserDetails().get("userid"), number, amount, pass)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The reply is read as raw JSON: error 0 means the purchase is done,
                            // and its error_report text is shown as the success message.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(PakageBuyActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // Opens the package hub and finishes this screen, so Back does not
                                // return to the completed purchase form.
                                startActivity(new Intent(PakageBuyActivity.this, MobilePakageActivity.class));
                                finish();
                            } else {
                                Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PAKAGE_BUY", "Error :" + response.code());
                            Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mDialog.dismiss();
                        Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The up arrow acts as Back and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
