/*
 * Shows the member's balance, lets them pick a receiver on a search screen, checks the amount and
 * password, and posts the transfer once the user confirms in a dialog. onCreateView starts the
 * balance request, whose callback fills balance; onClick later compares the entered amount with
 * that value. onActivityResult stores receiverId, which both onClick and submitTransfer read.
 * After a successful transfer the form and receiver are cleared and the balance is loaded again,
 * so the next check uses the server's new figure. When no connection is found, each network step
 * shows a snackbar instead.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer wallet: moves an amount of the member's balance (read with getWithdrawInfo) to another
 * member, picked through SearchUserActivity ("Send To").
 */
public class FundTransferFragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, also used as the anchor for the connection snackbars.
     */
    View mView;
    TextView textViewBalance, textViewSendTo;
    EditText editTextAmount, editTextPassword;
    Button buttonSubmit;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Last balance read from the server. It stays 0 until loadBalance succeeds, so until then any
     * positive amount is rejected as insufficient.
     */
    double balance = 0;
    /**
     * Receiver id returned by SearchUserActivity. Null means no receiver has been chosen, which
     * onClick rejects, and a successful transfer sets it back to null.
     */
    String receiverId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_transfer, container, false);
        textViewBalance = mView.findViewById(R.id.txt_FundTransfer_Balance);
        editTextAmount = mView.findViewById(R.id.et_FundTransferOption_Amount);
        editTextPassword = mView.findViewById(R.id.et_FundTransferOption_Password);
        buttonSubmit = mView.findViewById(R.id.btn_FundTransferOption_Submit);
        textViewSendTo = mView.findViewById(R.id.tv_FundTransferOption_SendTo);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The balance is requested once per view creation. Its callback fills balance and the
        // label later, asynchronously.
        loadBalance();
        buttonSubmit.setOnClickListener(this);
        textViewSendTo.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request code used in onClick, with RESULT_OK, are taken. A
        // cancelled search keeps the previous receiver.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            receiverId = data.getStringExtra("id");
            // Clears the error that onClick sets on this label when no receiver was picked.
            textViewSendTo.setError(null);
            textViewSendTo.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onClick(View view) {
        // The Send To label opens the search screen, passing FUNDTYPE "1" as an extra. Its answer
        // comes back through onActivityResult.
        if (view == textViewSendTo) {
            Intent intent = new Intent(getActivity(), SearchUserActivity.class);
            intent.putExtra("FUNDTYPE", "1");
            startActivityForResult(intent, 420);
            return;
        }
        // Any other click comes from the submit button. The checks run in order (receiver, amount,
        // balance, password) and stop at the first failure.
        final String strAmount = editTextAmount.getText().toString().trim();
        if (receiverId == null) {
            textViewSendTo.setError("Empty Field!");
            Toast.makeText(getActivity(), "Please select a receiver.", Toast.LENGTH_SHORT).show();
        } else if (strAmount.length() == 0 || Double.valueOf(strAmount) <= 0) {
            Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(strAmount) > balance) {
            Toast.makeText(getActivity(), "Insufficient balance!", Toast.LENGTH_SHORT).show();
        } else if (!appSessionManager.getUserDetails().get("UserPass").equals(editTextPassword.getText().toString())) {
            Toast.makeText(getActivity(), "Password not matched", Toast.LENGTH_LONG).show();
        } else {
            // The dialog cannot be cancelled by tapping outside, and only Confirm sends. The
            // trimmed amount text is what gets sent, not the parsed double.
            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle("Confirmation for Transfer")
                    .setMessage("Are you sure to transfer " + strAmount + " $ to " + textViewSendTo.getText() + "?")
                    .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            submitTransfer(strAmount);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create().show();
        }
    }

    /**
     * Opens an indeterminate, non-cancelable progress dialog right away. Every callback that uses
     * it dismisses it, on success and on failure.
     */
    private MaterialDialog progress() {
        return new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void loadBalance() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mdDialogCheckBalance = progress();
            // The request goes to the server whose base URL is stored in the session, for the
            // session's user id.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The server reports its own failures in the body: error 0 means
                                // success, and any other value comes with a message in
                                // error_report.
                                if (response.body().get("error").getAsInt() == 0) {
                                    // The parsed double drives the limit check, while the label
                                    // shows the server's string as sent. For example, "12.50" is
                                    // displayed as "12.50" but stored as 12.5.
                                    balance = response.body().get("balance").getAsDouble();
                                    textViewBalance.setText("Your Balance: " + response.body().get("balance").getAsString() + " $");
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // For an HTTP error only the status code is logged.
                                Log.e("FUND_TRANSFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            mdDialogCheckBalance.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mdDialogCheckBalance.dismiss();
                            Log.d("FUND_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the session's user name, password and category together with receiverId and the amount
     * text as typed.
     */
    private void submitTransfer(String amount) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mdDialogTransfer = progress();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitFundTransfer(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"), receiverId, amount)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                if (response.body().get("error").getAsInt() == 0) {
                                    // On success the server's error_report text is shown as the
                                    // result message.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    editTextAmount.setText("");
                                    editTextPassword.setText("");
                                    // Resetting the receiver forces a new pick before another
                                    // transfer, because onClick rejects a null receiverId.
                                    receiverId = null;
                                    textViewSendTo.setText("");
                                    // Reloading refreshes balance so the next limit check uses the
                                    // new figure. It opens its own progress dialog before this
                                    // call's dialog is dismissed below.
                                    loadBalance();
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("FUND_TRANSFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            mdDialogTransfer.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mdDialogTransfer.dismiss();
                            Log.d("FUND_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
