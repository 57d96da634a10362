/*
 * Sends a mobile-banking transfer to another country's account. The country name and country code
 * come from the starting intent. On creation, loadTopupInfo fetches the user's wallet balance,
 * minimum and maximum amounts, and permission flag, and stores them in fields. A spinner chooses
 * the payment method, which sets the operator code. bdMobileBankSend checks the entered amount
 * against those fields, then getTopupRate asks the server for a rate and commission. popupForTopup
 * shows the computed charge, and confirming it calls submitTopup, which posts the transfer. On
 * success, submitTopup opens MobileBankingActivity and finishes this screen.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BdMobileBankingActivity extends AppCompatActivity {
    /**
     * Starts as the bKash code and is overwritten by the spinner listener. Selecting the
     * placeholder entry sets it to an empty string.
     */
    private String operator = "6";
    /**
     * All three stay 0 until loadTopupInfo succeeds. With maxAmount at 0, an amount of 100 fails
     * the first limit check with "Max amount 0". Only a permission value of 0 lets submitTopup
     * send the transfer.
     */
    private int maxAmount, minAmount, permission;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    Button qButtonSend;
    EditText receiverName, accountNumber, amountEt, passwordBd;
    Spinner spinner;
    PaymentMethodAdapter paymentMethodAdapter;
    ArrayList<PaymentMethod> paymentMethods;
    /**
     * Assigned only when the server's wallet value is non-null; until then the balance is 0.
     */
    private Double totalAmount = 0.0;
    private TextView totalBalance;
    /**
     * Both come from intent extras. A missing country makes the title read "null Mobile Banking",
     * because Java string concatenation of null gives "null". countryCode is sent with the rate
     * and submit requests.
     */
    private String countryCode, country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_mobile_banking);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(country + " Mobile Banking");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Views must be found before customSpinner uses spinner, and initList must fill
        // paymentMethods before customSpinner hands it to the adapter.
        findViewDeclare();
        initList();
        customSpinner();
        loadTopupInfo();
    }

    private void findViewDeclare() {
        receiverName = findViewById(R.id.receiver_name_another);
        accountNumber = findViewById(R.id.account_name_another);
        amountEt = findViewById(R.id.amount_another);
        qButtonSend = findViewById(R.id.send_another);
        spinner = findViewById(R.id.payment_method_spinner);
        totalBalance = findViewById(R.id.totalBalanceBd);
        passwordBd = findViewById(R.id.passwordBd);
    }

    /**
     * Position 0 is a placeholder with an empty operator, and bdMobileBankSend rejects it. The
     * other entries carry the operator codes sent to the server.
     */
    private void initList() {
        paymentMethods = new ArrayList<>();
        paymentMethods.add(new PaymentMethod("Select Method", R.drawable.ic_bank, ""));
        paymentMethods.add(new PaymentMethod("bKash", R.drawable.bkash, "6"));
        paymentMethods.add(new PaymentMethod("Rocket", R.drawable.rocket, "7"));
        paymentMethods.add(new PaymentMethod("Nogod", R.drawable.nogod, "8"));
        paymentMethods.add(new PaymentMethod("Ucash", R.drawable.ucash, "83"));
        paymentMethods.add(new PaymentMethod("SureCash", R.drawable.ic_surecash, "79"));
    }

    private void customSpinner() {
        paymentMethodAdapter = new PaymentMethodAdapter(this, paymentMethods);
        spinner.setAdapter(paymentMethodAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The chosen item's operator code replaces the field, and it is used later in
                // getLoadRate and submitBankingOtherCountry.
                PaymentMethod clickedItem = (PaymentMethod) adapterView.getItemAtPosition(position);
                operator = clickedItem.getOperator();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Requests the user's top-up info with category "3" and blocks the screen with a
     * non-cancelable dialog until the call returns. The response sets the balance label, the
     * amount limits and the permission flag.
     */
    private void loadTopupInfo() {
        final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService apiService = ApiUtils.getApiService("https://api.example/");
        Log.d("useraid",appSessionManager.getUserDetails().get("userid"));
        apiService.getTopupInfo2(
                appSessionManager.getUserDetails().get("userid"), "3"
        ).enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {

                    if (response.body().getError() == 0) {
                        // A null wallet leaves totalAmount at its previous value, which is 0.0 at
                        // first, while the label below still prints the raw value.
                        if (response.body().getWallet() != null) {
                            totalAmount = response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: "+response.body().getWallet()+")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();


                    } else {
                        Toast.makeText(BdMobileBankingActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply is only logged, so the limits and permission keep their
                    // defaults of 0.
                    Log.e("FCM_SERVICE", response.code() + ". token send fail");
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                mDialog.dismiss();
                Toast.makeText(BdMobileBankingActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Validation runs in a fixed order: empty amount, empty password, above max, below min, above
     * balance, then no method selected. Only the first failure is reported. For example, with
     * amount 500, limits 50 to 1000 and a balance of 300, the balance check fails and a toast
     * appears. The amount is parsed with Integer.parseInt, so it must be a whole number in int
     * range.
     */
    public void bdMobileBankSend(View view) {
        int amount = 0;
        if (!TextUtils.isEmpty(amountEt.getText().toString())) {
            amount = Integer.parseInt(amountEt.getText().toString());
        }
        String pass = passwordBd.getText().toString();
        if (TextUtils.isEmpty(amountEt.getText().toString())) {
            amountEt.setError("Enter your amount!");
        } else if (TextUtils.isEmpty(pass)) {
            passwordBd.setError("Enter your password!");
        } else if (amount > maxAmount) {
            amountEt.setError("Max amount " + maxAmount);
        } else if (amount < minAmount) {
            amountEt.setError("Min amount " + minAmount);
        } else if (amount > totalAmount) {
            Toast.makeText(BdMobileBankingActivity.this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else if (spinner.getSelectedItemPosition() == 0) {
            Toast.makeText(BdMobileBankingActivity.this, "Select a method!", Toast.LENGTH_SHORT).show();
        } else {

            // The account number field's text is passed as num.
            getTopupRate(amount, accountNumber.getText().toString(), pass);

        }

    }


    /**
     * Does nothing when no connection is detected. Otherwise the server's rate is a string parsed
     * with Double.parseDouble, and total = amount / rate + commission. For example, amount 1000,
     * rate "100" and commission 2 give 10 + 2 = 12.
     */
    private void getTopupRate(int amount, String num, String pass) {
        if (checkInternetConnection.isInternetAvailable(BdMobileBankingActivity.this)) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService apiService = ApiUtils.getApiService("https://api.example/");
            apiService.getLoadRate(
                    appSessionManager.getUserDetails().get("userid"),
                    countryCode,
                    operator, String.valueOf(amount)
            ).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            double commission = response.body().getCommission();
                            double rate = Double.parseDouble(response.body().getRate());
                            double amountDouble = amount;
                            double mainAmount = amountDouble / rate;
                            double total = mainAmount + commission;
                            String adjustmentValue = "#.##";
                            DecimalFormat decimalFormat = new DecimalFormat(adjustmentValue);
                            // The total and commission are for display only; submitTopup later
                            // sends the entered amount, not total.
                            popupForTopup((float) total, commission, num, pass, amount);
                        } else {
                            Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    mDialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the total, narrowed to float by the caller, and the commission in a custom dialog.
     * Confirm calls submitTopup and then dismisses the dialog, while cancel only dismisses it.
     * Tapping outside also closes it, because it is cancelable.
     */
    private void popupForTopup(double total, double commission, String num, String pass, int amount) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_layout_topup, null);
        TextView rate = dialogLayout.findViewById(R.id.rateTxt);
        Button cancelBtn = dialogLayout.findViewById(R.id.cancelTopup);
        Button submitBtn = dialogLayout.findViewById(R.id.cofirmTopup);
        rate.setText(total + " ৳ will deduct from your account with " + commission + " ৳ charge!");

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTopup(num, pass, String.valueOf(amount));
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setView(dialogLayout);
        dialog.show();
        // Replaces the dialog window's default background after it is shown, so only the inflated
        // layout's own drawing is visible.
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
    }


    /**
     * Requires both a detected connection and a permission value of 0; otherwise nothing is sent.
     * With a connection but a non-zero permission, a long toast appears.
     */
    private void submitTopup(String num, String pass, String amntNm) {
        if (checkInternetConnection.isInternetAvailable(BdMobileBankingActivity.this)) {
            if (permission == 0) {
                final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                APIService apiService = ApiUtils.getApiService("https://api.example/");
                // num comes from the account number field, so the same value is sent twice: once
                // as num and once through accountNumber. Three fields are sent as empty strings.
                apiService.submitBankingOtherCountry(
                        appSessionManager.getUserDetails().get("userid"),
                        receiverName.getText().toString(),
                        "",
                        "",
                        pass, num, amntNm, "",
                        operator, accountNumber.getText().toString(), countryCode
                ).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {

                            // Reads the "error" and "error_report" keys directly from the raw
                            // JSON. A value of 0 shows the server's report, opens
                            // MobileBankingActivity and finishes this screen so that back does not
                            // return to the filled form.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(BdMobileBankingActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(BdMobileBankingActivity.this, MobileBankingActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mDialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(BdMobileBankingActivity.this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Up navigation acts as a back press, and true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
