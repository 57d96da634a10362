/*
 * Moves part of the member's income balance into the member's own shop wallet. onCreateView builds
 * the form and calls loadBalance, which asks getWithdrawInfo for the current balance and keeps it
 * in the balance field. onClick checks the typed amount against that field and the typed password
 * against the one stored in the session, then asks for confirmation. Only the dialog's Confirm
 * button calls submitTransfer, which sends the amount with the session credentials and, on
 * success, clears the form and calls loadBalance again. Each request shows a progress dialog that
 * cannot be cancelled, and every callback path dismisses it.
 */
package com.ixdelin.dream.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Own fund transfer: moves an amount of the member's income balance (read with getWithdrawInfo)
 * to the member's own shop wallet.
 */
public class WonFundTransferFragment extends Fragment implements View.OnClickListener {
    View mView;
    TextView textViewBalance;
    EditText editTextAmount, editTextPassword;
    Button buttonSubmit;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Last balance reported by the server. It stays 0 until loadBalance succeeds, so until then
     * any positive amount fails the balance check in onClick.
     */
    double balance = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_won_fund_transfer, container, false);
        textViewBalance = mView.findViewById(R.id.txt_WonTransfer_Balance);
        editTextAmount = mView.findViewById(R.id.et_WonTransfer_Amount);
        editTextPassword = mView.findViewById(R.id.et_WonTransfer_Password);
        buttonSubmit = mView.findViewById(R.id.btn_WonTransfer_Submit);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The balance is requested as the view is built, so it can be loaded before the first
        // Submit tap that checks against it.
        loadBalance();
        buttonSubmit.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        // The trimmed amount is read once and reused for the checks, the dialog text and the
        // request, so the amount the user confirms is the one that is sent.
        final String strAmount = editTextAmount.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty or non-positive amount,
        // then more than the loaded balance, then password mismatch. For example, with balance 50,
        // an amount of 60 gets "Insufficient balance!" even if the password is also wrong.
        if (strAmount.length() == 0 || Double.valueOf(strAmount) <= 0) {
            Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(strAmount) > balance) {
            Toast.makeText(getActivity(), "Insufficient balance!", Toast.LENGTH_SHORT).show();
        } else if (!appSessionManager.getUserDetails().get("UserPass").equals(editTextPassword.getText().toString())) {
            Toast.makeText(getActivity(), "Password not matched", Toast.LENGTH_LONG).show();
        } else {
            // Because the dialog is not cancelable, it closes only through Confirm or Cancel.
            // Cancel has a null listener, so it closes the dialog and sends nothing.
            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle("Confirmation for Transfer")
                    .setMessage("Are you sure to transfer " + strAmount + " $ to your shop wallet?")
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
     * Shared loading dialog, shown at once with an indeterminate bar and no way for the user to
     * cancel it. Callers keep the returned instance so their callbacks can dismiss it.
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
        // Without a connection no request is made and only the snackbar is shown, so balance keeps
        // its previous value.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mdDialogPayCheckBalance = progress();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The server reports success in the body as error 0; any other
                                // value comes with a message in error_report.
                                if (response.body().get("error").getAsInt() == 0) {
                                    // The balance is parsed as a double for the comparison in
                                    // onClick, while the label shows the server's own string, so
                                    // its formatting is the server's.
                                    balance = response.body().get("balance").getAsDouble();
                                    textViewBalance.setText("Your Balance: " + response.body().get("balance").getAsString() + " $");
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WON_TRANSFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after every HTTP outcome, success or not; onFailure
                            // dismisses it on its own path.
                            mdDialogPayCheckBalance.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mdDialogPayCheckBalance.dismiss();
                            Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void submitTransfer(String amount) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mdDialogPayTransfer = progress();
            // The transfer is identified by the session's user name, password and category, unlike
            // loadBalance, which sends only the userid.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitWonTransfer(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"), amount)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                if (response.body().get("error").getAsInt() == 0) {
                                    // On success, the server's error_report text is shown as the
                                    // confirmation message.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    editTextAmount.setText("");
                                    editTextPassword.setText("");
                                    // The balance is reloaded so that the next onClick checks
                                    // against the reduced amount and the label shows it.
                                    loadBalance();
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WON_TRANSFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            mdDialogPayTransfer.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mdDialogPayTransfer.dismiss();
                            Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
