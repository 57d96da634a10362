/*
 * Lets the user send money to a bank account in another country; the country name and code come
 * from the launching Intent. On start it fetches the user's wallet balance, minimum and maximum
 * limits and a permission flag. The send button checks the entered amount against those values,
 * then asks the server for a rate and charge, shows the computed deduction in a confirm popup, and
 * submits the transfer only when the user confirms. The limits and the permission live in fields
 * filled by that first request, so both the checks and the final submit depend on its reply having
 * arrived. Every network step shows a non-cancelable progress dialog, which each callback
 * dismisses.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Remote.APIService;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupUserInfo;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherCountryBankActivity extends AppCompatActivity {
    /**
     * Bound in findViewDeclaring. Receiver, bank, branch and account are read only when the
     * transfer is finally submitted.
     */
    EditText
            receiverName, mobileNumber, bankName, branchName,
            accountNumber, amountEt,passwordOtherEt;
    Button buttonSend;
    private TextView totalBalance;
    /**
     * Set only by loadTopupInfo when the reply carries a wallet value. It and maxAmount and
     * minAmount stay 0 until that reply arrives.
     */
    private Double totalAmount = 0.0;
    AppSessionManager appSessionManager;
    /**
     * Copied from the info reply, and all 0 until it arrives. A permission of 0 lets submitTopup
     * send; any other value blocks it.
     */
    private int permission, maxAmount, minAmount;
    /**
     * Taken from the Intent extras "country" and "countryCode". country goes into the toolbar
     * title, and countryCode into the rate and submit requests.
     */
    private String countryCode, country;
    CheckInternetConnection checkInternetConnection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_country_bank);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = OtherCountryBankActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.bankingToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(country + " Mobile Banking");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // The views must be bound before loadTopupInfo runs, because its reply writes into
        // totalBalance.
        findViewDeclaring();
        loadTopupInfo();
    }

    private void findViewDeclaring() {
        receiverName = findViewById(R.id.receiver_name);
        mobileNumber = findViewById(R.id.mobile_number);
        bankName = findViewById(R.id.bank_name);
        branchName = findViewById(R.id.branch_name);
        accountNumber = findViewById(R.id.account_name);
        amountEt = findViewById(R.id.amount);
        buttonSend = findViewById(R.id.send);
        totalBalance = findViewById(R.id.totalBalance);
        passwordOtherEt = findViewById(R.id.passwordOther);


        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // amount stays 0 when the field is empty. The first check below catches that case,
                // so the 0 is never sent.
                int amount = 0;
                if (!TextUtils.isEmpty(amountEt.getText().toString())) {
                    amount = Integer.parseInt(amountEt.getText().toString());
                }
                String passCode = passwordOtherEt.getText().toString();

                // The checks run in order and stop at the first failure: empty amount, empty
                // password, above the maximum, below the minimum, above the balance. Example: with
                // min 10, max 5000 and balance 300, entering 400 passes both limits but fails the
                // balance check, which shows a toast instead of a field error.
                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    amountEt.setError("Enter your amount!");
                } else if (TextUtils.isEmpty(passCode)){
                    passwordOtherEt.setError("Enter your password!");
                }else if (amount > maxAmount) {
                    amountEt.setError("Max amount " + maxAmount);
                } else if (amount < minAmount) {
                    amountEt.setError("Min amount " + minAmount);
                } else if (amount > totalAmount) {
                    Toast.makeText(OtherCountryBankActivity.this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
                } else {
                    // The mobile number is passed on as entered and becomes the number argument of
                    // the final submit request.
                    getTopupRate(amount, mobileNumber.getText().toString(), passCode);
                }
            }
        });
    }

    private void loadTopupInfo() {
        // The dialog is non-cancelable so the user waits for the limits to load. Both callbacks
        // dismiss it on every path.
        final MaterialDialog loadingDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();

        APIService apiService = ApiUtils.getApiService("https://backend.example/");
        Log.d("useraid", appSessionManager.getUserDetails().get("userid"));
        // Requests the info for the logged-in user id, with "3" as the second argument. Retrofit
        // delivers these callbacks on the main thread, so views and fields are updated directly.
        apiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "3").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // A null wallet leaves totalAmount at its previous value (0.0 on first
                        // load), so any positive amount then fails the balance check. The label
                        // still prints the raw reply value.
                        if (response.body().getWallet() != null)
                            totalAmount = response.body().getWallet();
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(OtherCountryBankActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx status is only logged. The user sees no message, and the limits
                    // stay at their earlier values.
                    Log.e("FCM_SERVICE", response.code() + ". token send fail");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(OtherCountryBankActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", "onFailure: " + t.getMessage());
            }
        });
    }

    private void getTopupRate(final int amount, final String number, final String pinCode) {
        // With no connection the method returns without a dialog or a message.
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog loadingDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();

            APIService apiService = ApiUtils.getApiService("https://backend.example/");
            // The third argument is sent empty, and the amount is sent as a string. The reply
            // carries a numeric commission and an exchange rate given as text.
            apiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), countryCode, "", String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            double charge = response.body().getCommission();
                            // The rate arrives as a string and is parsed to a double here.
                            double rate = Double.parseDouble(response.body().getRate());
                            // The deduction is the amount divided by the rate, plus the flat
                            // charge. For example, amount 1000, rate 50 and charge 2 give 1000 /
                            // 50 + 2 = 22. The int amount is widened to double before the
                            // division, so the quotient is not truncated.
                            double rechargeAmount = (amount / rate) + charge;
                            DecimalFormat format = new DecimalFormat("#.##");
                            // The cast to float drops precision before the value is widened back
                            // to double for display, so the popup can show extra digits. For
                            // example, 22.1 becomes 22.100000381469727.
                            popupForTopup((float) rechargeAmount, charge, number, pinCode, amount);

                        } else {
                            Toast.makeText(OtherCountryBankActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    loadingDialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Only the confirm button moves on to submitTopup, and it passes the originally entered
     * amount, not rechargeAmount. Cancel, a tap outside or back just closes the dialog.
     */
    private void popupForTopup(final double rechargeAmount, double commission, final
    String
                                       number, final String pinCode, final int amount) {
        final AlertDialog popupTopup = new AlertDialog.Builder(this).create();
        final View popup = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);
        TextView rateTxt = popup.findViewById(R.id.rateTxt);
        Button buttonCancel = popup.findViewById(R.id.cancelTopup);
        Button buttonCofirm = popup.findViewById(R.id.cofirmTopup);

        rateTxt.setText(
                (rechargeAmount + " \u09F3 will deduct from your account" + " with " + commission + " \u09F3 charge!")
        );
        buttonCofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit starts before the popup closes, and submitTopup opens its own
                // progress dialog.
                submitTopup(number, pinCode, String.valueOf(amount));
                popupTopup.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();

            }
        });
        popupTopup.setCancelable(true);
        popupTopup.setView(popup);
        popupTopup.show();
        // Makes the dialog window's background transparent, so only the inflated layout is drawn.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sends the transfer only when a connection exists and permission is 0. With no connection it
     * returns without any message.
     */
    private void submitTopup(final String number, String pinCode, String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            // permission keeps its default of 0 if the info reply never set it, and that value
            // also lets this path run.
            if (permission == 0) {
                final MaterialDialog loadingDialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0).cancelable(false).show();

                String uId = appSessionManager.getUserDetails().get("userid");

                APIService apiService = ApiUtils.getApiService("https://backend.example/");

                // Receiver, bank, branch and account are read from the fields at this moment, so
                // any edits made after the popup opened are what get sent. Two of the arguments
                // are sent empty.
                apiService.submitBankingOtherCountry(uId, receiverName.getText().toString(), bankName.getText().toString(),
                        branchName.getText().toString(), pinCode, number, amount, "",
                        "", accountNumber.getText().toString(), countryCode).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The reply is raw JSON. An integer "error" of 0 means success, and
                            // "error_report" holds the message, which is shown in either case.
                            if (response.body().get("error").getAsInt() == 0) {

                                Toast.makeText(OtherCountryBankActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // On success it opens MobileBankingActivity and finishes this
                                // screen, so going back does not return to the filled form.
                                startActivity(new Intent(OtherCountryBankActivity.this, MobileBankingActivity.class));
                                finish();
                            } else {
                                Toast.makeText(OtherCountryBankActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx status is logged with its code, and the user sees a
                            // generic error toast.
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        loadingDialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(OtherCountryBankActivity.this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
