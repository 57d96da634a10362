/*
 * Lets a member save the account number they are paid to for one payment method. onCreateView
 * fetches the available methods for the user's id and fills a spinner whose first entry is a
 * placeholder, so spinner position p stands for entry p-1 of the stored payments array. onClick
 * checks that a real method is picked, that the account is not blank and that the typed password
 * equals the one in the session, then asks for confirmation. Only the Confirm button calls
 * submitPayment. submitPayment sends the chosen method's ID and the account, and clears the form
 * when the server reports error 0.
 */
package com.ixdelin.dream.fragments.members;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment settings: the account number the member is paid to for one payment method. The methods
 * come from getPaymentMethod, as in WithdrawFragment.
 */
public class PaymentFragment extends Fragment implements View.OnClickListener {
    View mView;
    Spinner spinnerPaymentMethod;
    EditText editTextAccount, editTextPassword;
    Button buttonSubmit;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Spinner labels: index 0 is the placeholder, and the rest follow paymentArr in the same
     * order.
     */
    List<String> paymentMtdList = new ArrayList<>();
    /**
     * Set only when the method list loads with error 0, in the same branch that gives the spinner
     * its adapter, so any selection above 0 implies this array is filled.
     */
    JsonArray paymentArr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_payment, container, false);
        spinnerPaymentMethod = mView.findViewById(R.id.spnr_Payment_Method);
        editTextAccount = mView.findViewById(R.id.et_Payment_Account);
        editTextPassword = mView.findViewById(R.id.et_Payment_Password);
        buttonSubmit = mView.findViewById(R.id.btn_Payment_Submit);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Starts the method request before the click listener is attached. The spinner stays empty
        // until the reply arrives.
        loadPaymentMethods();
        buttonSubmit.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        // Captured as finals so the anonymous Confirm listener can use them. They hold the values
        // read when Submit was tapped.
        final int position = spinnerPaymentMethod.getSelectedItemPosition();
        final String account = editTextAccount.getText().toString().trim();
        // Position 0 is the placeholder and -1 means nothing is selected, for example before the
        // methods load, so both are rejected.
        if (position <= 0) {
            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
        } else if (account.length() == 0) {
            editTextAccount.setError("Empty Field!");
        } else if (!appSessionManager.getUserDetails().get("UserPass").equals(editTextPassword.getText().toString())) {
            Toast.makeText(getActivity(), "Password not matched", Toast.LENGTH_LONG).show();
        } else {
            // Not cancelable, so the user must pick Confirm or Cancel. Cancel has no listener and
            // simply closes the dialog.
            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle("Confirmation for Payment")
                    .setMessage("Are you sure to save this account?")
                    .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            submitPayment(position, account);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create().show();
        }
    }

    /**
     * Requests the methods for the session's userid and, on error 0, fills paymentArr and the
     * spinner. Without a connection only a Snackbar is shown and the spinner stays empty, so
     * onClick rejects every submit.
     */
    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                if (response.body().get("error").getAsInt() == 0) {
                                    paymentArr = response.body().get("payments").getAsJsonArray();
                                    // Placeholder goes first. With payments [A, B] the list
                                    // becomes [Select Option, A, B], and picking B at position 2
                                    // maps to paymentArr index 1.
                                    paymentMtdList.add("Select Option");
                                    for (int i = 0; i < paymentArr.size(); i++) {
                                        // Each payment object needs a Method string. Labels are
                                        // added in array order so that label positions and array
                                        // entries stay aligned.
                                        paymentMtdList.add(paymentArr.get(i).getAsJsonObject().get("Method").getAsString());
                                    }
                                    spinnerPaymentMethod.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                                } else {
                                    // Server-side error: its error_report text is shown and the
                                    // spinner gets no adapter.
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

    /**
     * position is the spinner index, at least 1 after onClick's checks. position - 1 selects the
     * matching payment entry, whose ID is sent along with the session credentials and the account.
     */
    private void submitPayment(int position, String account) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitPaymentSetting(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            paymentArr.get(position - 1).getAsJsonObject().get("ID").getAsString(), account)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The server's error_report text is shown for every successful
                                // HTTP reply, whether or not the save worked.
                                Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // Error 0 means the account was saved: the form goes back to the
                                // placeholder with empty fields, ready for another method.
                                if (response.body().get("error").getAsInt() == 0) {
                                    spinnerPaymentMethod.setSelection(0);
                                    editTextAccount.setText("");
                                    editTextPassword.setText("");
                                }
                            } else {
                                // Non-2xx status: the code is logged and the form keeps what was
                                // entered so the user can try again.
                                Log.e("SUB_PAYMENT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Network or conversion failure: the dialog closes first, and the form
                            // is left as entered.
                            materialDialog.dismiss();
                            Log.d("SUB_PAYMENT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
