/*
 * Runs the mobile top-up flow for the country passed in the "country" and "countryCode" extras.
 * onCreate builds the operator spinner only for "BD" and calls loadTopupInfo, whose reply sets the
 * limit, wallet and permission fields that later checks read. The send button runs topupSend;
 * getTopupRate then fetches the rate and commission, popupForTopup shows the cost for
 * confirmation, and submitTopup sends the request. The limits start at zero, so the checks compare
 * against zero until loadTopupInfo has returned.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.ixdelin.dream.adapter.PaymentMethodAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.PaymentMethod;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupUserInfo;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile top-up (recharge) for the country chosen in TopupFlagFragment: loads the top-up limits
 * and wallet, validates the form, fetches the rate, confirms the deduction, then submits. Only
 * Bangladesh offers an operator choice; other countries send an empty operator.
 */
public class TopUpActivity extends AppCompatActivity {

    /**
     * Operator code sent with the rate and submit calls; it stays empty unless the spinner sets
     * it, which only happens for "BD".
     */
    private String operator = "";
    /**
     * Filled by loadTopupInfo and 0 until then; a permission other than 0 later blocks
     * submitTopup.
     */
    private int maxAmount, minAmount, permission;
    /**
     * Wallet balance compared with the amount in topupSend; it stays 0.0 if the reply has no
     * wallet, so any amount that reaches the balance check then fails it.
     */
    private Double totalAmount = 0.0;
    private String countryCode, country;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private EditText numberEt, amountEt, passwordEt;
    private Spinner spinner;
    private TextView totalBalance;
    /**
     * Null when the country is not "BD"; topupSend relies on that null to skip the operator check.
     */
    private ArrayList<PaymentMethod> operators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.topupToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(country + " Top Up");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        numberEt = findViewById(R.id.topup_number);
        amountEt = findViewById(R.id.topup_amount);
        passwordEt = findViewById(R.id.topup_password);
        spinner = findViewById(R.id.topup_operator_spinner);
        totalBalance = findViewById(R.id.topupTotalBalance);
        Button send = findViewById(R.id.topup_send);
        send.setOnClickListener(v -> topupSend());

        // Only "BD" builds the operator list; for any other code the spinner is hidden and
        // operators stays null.
        if ("BD".equals(countryCode)) {
            initOperators();
        } else {
            spinner.setVisibility(View.GONE);
        }
        loadTopupInfo();
    }

    private void initOperators() {
        operators = new ArrayList<>();
        // Position 0 is a placeholder; the codes are the operator ids of the packages screen.
        operators.add(new PaymentMethod("Select Operator", R.drawable.ic_bank, ""));
        operators.add(new PaymentMethod("Grameenphone", R.drawable.grameenphone, "1"));
        operators.add(new PaymentMethod("Robi", R.drawable.robi, "2"));
        operators.add(new PaymentMethod("Banglalink", R.drawable.banglalink, "3"));
        operators.add(new PaymentMethod("Airtel", R.drawable.airtel, "4"));
        operators.add(new PaymentMethod("Teletalk", R.drawable.teletalk, "5"));
        spinner.setAdapter(new PaymentMethodAdapter(this, operators));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Also fires for the initial selection, so position 0 sets operator to the
                // placeholder's empty code.
                operator = operators.get(position).getOperator();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void loadTopupInfo() {
        final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService apiService = ApiUtils.getApiService("https://api.example/");
        // The reply fills the limit, wallet and permission fields that topupSend and submitTopup
        // check against.
        apiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "1").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // The balance field is only overwritten when the reply carries a wallet.
                        if (response.body().getWallet() != null) {
                            totalAmount = response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        // The limits and permission are set only on this success path; after any
                        // error they keep their default of 0.
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(TopUpActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("TOPUP_INFO", "Error :" + response.code());
                    Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                mDialog.dismiss();
                Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks stop at the first failure: empty number, empty amount, empty password, above max,
     * below min, above balance, no operator chosen (Bangladesh only).
     */
    private void topupSend() {
        String number = numberEt.getText().toString();
        String amountText = amountEt.getText().toString();
        String pass = passwordEt.getText().toString();
        // An empty amount becomes 0 so the comparisons are defined, although the empty check stops
        // that case first. Example: with limits 50 to 1000 and a balance of 300, an amount of 400
        // passes both limits and stops at the balance toast, while 30 stops at "Min amount 50".
        int amount = TextUtils.isEmpty(amountText) ? 0 : Integer.parseInt(amountText);
        if (TextUtils.isEmpty(number)) {
            numberEt.setError("Enter mobile number!");
        } else if (TextUtils.isEmpty(amountText)) {
            amountEt.setError("Enter your amount!");
        } else if (TextUtils.isEmpty(pass)) {
            passwordEt.setError("Enter your password!");
        } else if (amount > maxAmount) {
            amountEt.setError("Max amount " + maxAmount);
        } else if (amount < minAmount) {
            amountEt.setError("Min amount " + minAmount);
        } else if (amount > totalAmount) {
            Toast.makeText(TopUpActivity.this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else if (operators != null && spinner.getSelectedItemPosition() == 0) {
            Toast.makeText(TopUpActivity.this, "Select an operator!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(amount, number, pass);
        }
    }

    private void getTopupRate(final int amount, final String number, final String pass) {
        // Offline, only a toast appears and the form keeps what was entered.
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService apiService = ApiUtils.getApiService("https://api.example/");
            apiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), countryCode, operator,
                    String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // The total is amount / rate + commission; for example amount 100,
                            // rate "2.0" and commission 5 give 100 / 2.0 + 5 = 55.0 in the
                            // confirmation.
                            double commission = response.body().getCommission();
                            // The rate arrives as a string and is parsed here, while the
                            // commission is read as a number.
                            double rate = Double.parseDouble(response.body().getRate());
                            // The float cast narrows the total before popupForTopup widens it back
                            // to double, so the shown figure has only float precision.
                            popupForTopup((float) (amount / rate + commission), commission, number, pass, amount);
                        } else {
                            Toast.makeText(TopUpActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("TOPUP_RATE", "Error :" + response.code());
                        Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after every branch of the response.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    mDialog.dismiss();
                    Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    private void popupForTopup(double total, double commission, final String number, final String pass, final int amount) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Inflated without a parent because the AlertDialog receives it through setView below.
        View dialogLayout = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);
        TextView rate = dialogLayout.findViewById(R.id.rateTxt);
        Button cancelBtn = dialogLayout.findViewById(R.id.cancelTopup);
        Button submitBtn = dialogLayout.findViewById(R.id.cofirmTopup);
        rate.setText(total + " \u09F3 will deduct from your account with " + commission + " \u09F3 charge!");
        // Confirming submits the original integer amount as text, not the total shown, and then
        // closes the dialog.
        submitBtn.setOnClickListener(view -> {
            submitTopup(number, pass, String.valueOf(amount));
            dialog.dismiss();
        });
        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.setView(dialogLayout);
        dialog.show();
        // The window background is made transparent after show, so only the inflated layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void submitTopup(String number, String pass, String amount) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        } else if (permission != 0) {
            Toast.makeText(TopUpActivity.this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
        } else {
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService apiService = ApiUtils.getApiService("https://api.example/");
            // The same operator, countryCode and session userid used for the rate request are sent
            // again, along with the number, amount and password.
            apiService.submitTopup(appSessionManager.getUserDetails().get("userid"), number, amount, operator, pass,
                    countryCode).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // On success the server's "error_report" text is still shown as the
                        // message, then MobileTopupActivity opens and this screen closes.
                        if (response.body().get("error").getAsInt() == 0) {
                            Toast.makeText(TopUpActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(TopUpActivity.this, MobileTopupActivity.class));
                            finish();
                        } else {
                            Toast.makeText(TopUpActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("TOPUP_SUBMIT", "Error :" + response.code());
                        Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    mDialog.dismiss();
                    Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }
}
