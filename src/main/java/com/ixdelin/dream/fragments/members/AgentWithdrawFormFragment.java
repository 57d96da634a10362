/*
 * Lets a member withdraw income balance through an agent. onCreateView binds the views and starts
 * two separate requests: loadInfoData keeps the withdraw info (balance, charge percent, minimum,
 * permission) in fullInfoObj, and loadPaymentMethods fills paymentArr and a spinner whose first
 * entry is a placeholder. Send To opens SearchUserActivity, and onActivityResult keeps the picked
 * agent's id. Calculate shows the charge breakdown; Confirm passes the agent and isValid checks,
 * asks for confirmation, and then submitWithdraw sends the request. Spinner positions are one
 * ahead of paymentArr indexes because of the placeholder, so every lookup uses position - 1.
 */
package com.ixdelin.dream.fragments.members;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Income balance withdraw through an agent: WithdrawFragment's balance, methods, charge
 * calculation, confirm and submit, with the agent the money is paid by picked through
 * SearchUserActivity ("Send To").
 */
public class AgentWithdrawFormFragment extends Fragment implements View.OnClickListener {
    View mView;

    @BindView(R.id.txt_WithdrawForm_Balance)
    TextView textViewCurrentBalance;
    @BindView(R.id.lnr_PaymentModule)
    LinearLayout linearLayoutPaymentModule;
    @BindView(R.id.lnr_CalculationModule)
    LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.et_WithdrawForm_Amount)
    EditText editTextAmount;
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd)
    Spinner spinnerPaymentOption;
    @BindView(R.id.btn_WithdrawForm_Calculate)
    Button buttonCalculate;
    @BindView(R.id.txt_WithdrawForm_RequestChargeName)
    TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_SystemChargeName)
    TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestMoney)
    TextView textViewRequestMoney;
    @BindView(R.id.txt_WithdrawForm_RequestCharge)
    TextView textViewRequestCharge;
    @BindView(R.id.txt_WithdrawForm_SystemCharge)
    TextView textViewSystemCharge;
    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble)
    TextView textViewNetWithdrawable;
    @BindView(R.id.btn_WithdrawForm_Confirm)
    Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel)
    Button buttonCancel;
    @BindView(R.id.tv_FundTransferOption_SendTo)
    TextView textViewSendTo;
    @BindView(R.id.et_WithdrawForm_Password)
    EditText editTextPassword;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * Whole getWithdrawInfo response, read by isValid for "minimum" and by calculateCharge and
     * submitWithdraw for "charge". It is null while a load is running and stays null if the
     * request fails.
     */
    JsonObject fullInfoObj;
    /**
     * Spinner labels: the placeholder, then each method's "Method" value in paymentArr order.
     */
    List<String> paymentMtdList = new ArrayList<>();
    /**
     * Payment methods from the server; each entry's "Method", "Charge" and "ID" fields are read.
     */
    JsonArray paymentArr;
    /**
     * Agent id returned by SearchUserActivity. It is null until one is picked and again after a
     * successful submit, and Confirm refuses to go on while it is null.
     */
    String agentId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_agent_withdraw_form, container, false);
        // ButterKnife fills the @BindView fields from mView, so this must run before any of those
        // views is used below.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The two loads run at the same time, each with its own progress dialog, and both must
        // finish before Calculate or Confirm can use their data.
        loadInfoData();
        loadPaymentMethods();

        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        textViewSendTo.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_FundTransferOption_SendTo:
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                // The picker gets FUNDTYPE "1". Request code 420 is the one onActivityResult
                // matches to take the picked agent.
                intent.putExtra("FUNDTYPE", "1");
                startActivityForResult(intent, 420);
                break;
            case R.id.btn_WithdrawForm_Calculate:
                if (isValid()) {
                    linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                    // isValid has already made sure the amount parses and a real method (position
                    // above 0) is selected, so calculateCharge can use both.
                    calculateCharge(spinnerPaymentOption.getSelectedItemPosition(), Double.valueOf(editTextAmount.getText().toString().trim()));
                }
                break;
            case R.id.btn_WithdrawForm_Confirm:
                // The agent is checked before isValid, so a missing agent is reported first.
                // Calculate does not need an agent.
                if (agentId == null) {
                    textViewSendTo.setError("Empty Field!");
                    Toast.makeText(getActivity(), "Please select an agent.", Toast.LENGTH_SHORT).show();
                } else if (isValid()) {
                    showConfirmPopup(spinnerPaymentOption.getSelectedItemPosition(), editTextAmount.getText().toString().trim());
                }
                break;
            case R.id.btn_WithdrawForm_Cancel:
                // Cancel clears the amount and the method but keeps the password and the chosen
                // agent.
                clearForm();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Send To request with an OK result is handled, so backing out of the picker
        // keeps the agent chosen before.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            agentId = data.getStringExtra("id");
            // Clears the "Empty Field!" error that Confirm may have set.
            textViewSendTo.setError(null);
            textViewSendTo.setText(data.getStringExtra("name"));
        }
    }

    /** The password, amount, minimum and method checks of Calculate and Confirm. */
    boolean isValid() {
        // The checks stop at the first failure and show its message; only the final branch returns
        // true. The minimum is read as an int, so with minimum 20 an amount of 19.5 is rejected
        // and 20 passes.
        String strAmount = editTextAmount.getText().toString().trim();
        if (!appSessionManager.getUserDetails().get("UserPass").equals(editTextPassword.getText().toString())) {
            Toast.makeText(getActivity(), "Password not matched", Toast.LENGTH_LONG).show();
        } else if (strAmount.length() == 0) {
            Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(strAmount) < fullInfoObj.get("minimum").getAsInt()) {
            Toast.makeText(getActivity(), "Minimum withdraw amount is: " + fullInfoObj.get("minimum").getAsInt(), Toast.LENGTH_SHORT).show();
        } else if (spinnerPaymentOption.getSelectedItemPosition() <= 0) {
            // The breakdown is hidden so numbers calculated for a method that is no longer
            // selected are not left on screen.
            linearLayoutCalculationModule.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Position 0 is the placeholder, so this resets the method to "Select Option". The password
     * and the agent are left as they are.
     */
    void clearForm() {
        editTextAmount.setText("");
        spinnerPaymentOption.setSelection(0);
        linearLayoutCalculationModule.setVisibility(View.GONE);
    }

    /**
     * Same loading dialog as the other fragments: shown at once and not cancelable, with the
     * caller dismissing it.
     */
    private MaterialDialog progress() {
        return new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = progress();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                if (response.body().get("error").getAsInt() == 0) {
                                    paymentArr = response.body().get("payments").getAsJsonArray();
                                    // The placeholder goes in first, so method i of paymentArr
                                    // appears at spinner position i + 1.
                                    paymentMtdList.add("Select Option");
                                    for (int i = 0; i < paymentArr.size(); i++) {
                                        paymentMtdList.add(paymentArr.get(i).getAsJsonObject().get("Method").getAsString());
                                    }
                                    // The spinner gets its adapter only after a successful
                                    // response; until then no method can be selected and isValid
                                    // rejects Calculate and Confirm.
                                    spinnerPaymentOption.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                                } else {
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("PAYMENT_METHOD", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void loadInfoData() {
        // Cleared before the request, so after a submit the old info is not used while the new one
        // loads.
        fullInfoObj = null;
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = progress();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The body is kept even when error is non-zero, as long as the
                                // HTTP call succeeded.
                                fullInfoObj = response.body();
                                if (response.body().get("error").getAsInt() == 0) {
                                    textViewCurrentBalance.setText("Your Balance: " + response.body().get("balance").getAsString() + " $");
                                    // Permission 1 disables Calculate and Confirm; any other value
                                    // leaves the buttons as they were.
                                    if (response.body().get("permission").getAsInt() == 1) {
                                        buttonCalculate.setEnabled(false);
                                        buttonConfirm.setEnabled(false);
                                        Toast.makeText(getActivity(), "Withdraw inactive by Admin!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("AGENT_WITHDRAW_FORM", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("AGENT_WITHDRAW_FORM", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Shows the withdraw charge (percent of the amount), the payment system charge (percent of the rest) and what is left. */
    private void calculateCharge(int position, double withdrawAmount) {
        // Worked example: amount 100, withdraw charge 5% and method charge 2% give a withdraw
        // charge of 5, a system charge of 2% of 95 = 1.9, and a net of 93.1.
        double withdrawChargePercent = Double.valueOf(fullInfoObj.get("charge").getAsString());
        double withdrawCharge = withdrawAmount * withdrawChargePercent / 100;
        // position - 1 maps the spinner position past the placeholder to the paymentArr entry.
        double systemChargePercent = paymentArr.get(position - 1).getAsJsonObject().get("Charge").getAsDouble();
        double systemCharge = (withdrawAmount - withdrawCharge) * systemChargePercent / 100;
        // "#.##" rounds to at most two decimals and drops trailing zeros, so 93.10 shows as 93.1
        // and 100 as 100.
        DecimalFormat format = new DecimalFormat("#.##");
        textViewRequestMoney.setText(format.format(withdrawAmount));
        textViewRequestChargeName.setText("Withdraw Charge (" + withdrawChargePercent + "%)");
        textViewRequestCharge.setText(format.format(withdrawCharge));
        textViewSystemChargeName.setText("Payment System Charge (" + systemChargePercent + "%)");
        textViewSystemCharge.setText(format.format(systemCharge));
        textViewNetWithdrawable.setText(format.format(withdrawAmount - withdrawCharge - systemCharge));
    }

    private void showConfirmPopup(final int position, final String withdrawAmo) {
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle("Confirmation for Withdraw")
                .setMessage("Are you sure to withdraw " + withdrawAmo + " $ through " + textViewSendTo.getText() + "?")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitWithdraw(position, withdrawAmo);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create().show();
    }

    private void submitWithdraw(int position, String withdrawAmo) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = progress();
            // The chosen method's "ID" and "Charge" go into the request, together with the
            // withdraw charge percent from fullInfoObj and the amount exactly as typed.
            JsonObject objectPayment = paymentArr.get(position - 1).getAsJsonObject();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitAgentWithdraw(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            agentId, objectPayment.get("ID").getAsString(), fullInfoObj.get("charge").getAsString(),
                            withdrawAmo, "" + objectPayment.get("Charge").getAsDouble())
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The server's error_report is shown whether the withdraw
                                // succeeded or not.
                                Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                if (response.body().get("error").getAsInt() == 0) {
                                    clearForm();
                                    // After success the agent is cleared, so the next Confirm
                                    // needs a new pick, and loadInfoData reloads the balance and
                                    // permission.
                                    agentId = null;
                                    textViewSendTo.setText("");
                                    loadInfoData();
                                }
                            } else {
                                Log.e("SUB_AGENT_WITHDRAW", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("SUB_AGENT_WITHDRAW", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
