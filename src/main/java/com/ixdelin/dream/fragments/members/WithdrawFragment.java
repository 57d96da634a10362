/*
 * Runs a withdraw form: when the view is made it fetches withdraw info (balance, minimum, charge
 * percent, permission flag) into fullInfoObj and the payment methods into paymentArr and the
 * spinner, each by its own request. Calculate checks the typed password against the one in the
 * session, the amount's format and minimum, and a spinner choice past the placeholder, then fills
 * a charge breakdown. Confirm runs the same checks, asks in a dialog, then submits the request,
 * which on success clears the form and reloads the info. Spinner position p maps to paymentArr
 * index p - 1 because position 0 holds the placeholder.
 */
package com.ixdelin.dream.fragments.members;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends Fragment implements View.OnClickListener {
    View mView;

    @BindView(R.id.et_WithdrawForm_Password)
    EditText pass;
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

    /**
     * Made in onCreateView and asked before every request; when offline, a snackbar is shown
     * instead of calling the API.
     */
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * Whole body of the last withdraw-info response with error 0, read for "minimum" and "charge";
     * set to null at the start of each load, so the onClick guard turns away Calculate and Confirm
     * until a new answer arrives.
     */
    JsonObject fullInfoObj;
    //payment methods list
    List<String> paymentMtdList = new ArrayList<>();
    //payment method json array object
    JsonArray paymentArr;

    /**
     * Binds views, starts both requests and wires the buttons; the requests are asynchronous, so
     * the view is returned before fullInfoObj or the spinner list exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        // Must come before the setOnClickListener calls below, since it is what assigns the button
        // fields.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        //load user balance
        loadInfoData();//load info from api end point
        //payment methods, listed anew for a view made again (back from a page over this one)
        paymentMtdList.clear();
        // The two requests run side by side, each with its own progress dialog; the list was
        // cleared first because this method only appends to it.
        loadPaymentMethods();


        // Same id as the @BindView on pass, so this looks up the view the binder already set.
        pass = mView.findViewById(R.id.et_WithdrawForm_Password);

        // One listener for all three buttons; onClick tells them apart by view id.
        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);


        return mView;
    }//end on create view


    /**
     * Cancel passes even when fullInfoObj is null; Calculate and Confirm need it, because both
     * read its "minimum" value.
     */
    @Override
    public void onClick(View view) {
        // offline, failed or still on the way, the withdraw info (minimum, charge) is not there
        if (fullInfoObj == null && view.getId() != R.id.btn_WithdrawForm_Cancel) {
            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_WithdrawForm_Calculate:
                String strAmount = editTextAmount.getText().toString().trim();
                String strPassword = "";
                // The typed text is compared untrimmed with the "UserPass" value from the session,
                // so a trailing space makes the check fail.
                String strPasswordCheck = appSessionManager.getUserDetails().get("UserPass");
                strPassword = pass.getText().toString();


                if(strPasswordCheck.equals(strPassword)){


                    //check the amount is greater than minimum limit
                    if (strAmount.matches("\\d+\\.?\\d*|\\.\\d+")) {
                        // The pattern above takes digits with an optional dot and decimals, or a
                        // dot then digits: "12", "12.", "12.50" and ".5" pass, while "-5", "1e3",
                        // "1,000" and an empty field get the 'Amount not valid' toast.
                        double doubleWithdrawAmo = Double.valueOf(strAmount);

                        // The minimum is read as an int and compared with the double, so with
                        // minimum 50 the amount 49.99 is refused and 50 or 50.0 passes.
                        int minimumWithdraw = fullInfoObj.get("minimum").getAsInt();

                        if (doubleWithdrawAmo >= minimumWithdraw) {
                            //check payment option is selected
                            int paymentPosition = spinnerPaymentOption.getSelectedItemPosition();
                            // Position 0 is the "Select Option" entry; with no adapter set the
                            // spinner reports -1, which also fails this test.
                            if (paymentPosition > 0) {
                                // The breakdown is shown first and then filled by calculateCharge
                                // with the chosen method's charge.
                                linearLayoutCalculationModule.setVisibility(View.VISIBLE);//visible calculation module


                                //send to calculation method
                                calculateCharge(paymentPosition, doubleWithdrawAmo);
                            } else {
                                linearLayoutCalculationModule.setVisibility(View.GONE);//invisible calculation module
                                Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minimumWithdraw, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                    }
                }//if pass end
                else{
                    Toast.makeText(getActivity(), "Password not matched", Toast.LENGTH_LONG).show();
                }



                break;

            // Confirm does not need Calculate to have run; it repeats the checks on the current
            // field values, so a change made after calculating is what gets sent.
            case R.id.btn_WithdrawForm_Confirm:
                // the same password as Calculate asks, which may have changed since
                if (!pass.getText().toString().equals(appSessionManager.getUserDetails().get("UserPass"))) {
                    Toast.makeText(getActivity(), "Password not matched", Toast.LENGTH_LONG).show();
                    break;
                }
                String strAmount2 = editTextAmount.getText().toString().trim();
                // The amount is parsed only to check it; showConfirmPopup gets the trimmed text
                // itself, so ".5" is sent as ".5".
                if (strAmount2.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    double doubleWithdrawAmo2 = Double.valueOf(strAmount2);

                    int minimumWithdraw = fullInfoObj.get("minimum").getAsInt();

                    if (doubleWithdrawAmo2 >= minimumWithdraw) {
                        //check payment option is selected
                        int paymentPosition = spinnerPaymentOption.getSelectedItemPosition();
                        if (paymentPosition > 0) {
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);//visible calculation module


                            //ask the user to confirm before submitting the request
                            showConfirmPopup(paymentPosition, strAmount2);

                        } else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);//invisible calculation module
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minimumWithdraw, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;

            // Clears the amount, returns the spinner to the placeholder and hides the breakdown;
            // the password field is left as typed.
            case R.id.btn_WithdrawForm_Cancel:
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);

                linearLayoutCalculationModule.setVisibility(View.GONE);//invisible calculation module

                break;
        }

    }

    /*
     *
     * Load payment methods
     *
     **/
    private void loadPaymentMethods() {

        // Offline, no request is made and the spinner gets no entries until the view is made
        // again.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            //show a progress dialog
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL and the user id both come from the session on each call.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // the activity is gone (recreated or closed); a page left on the back
                            // stack keeps its activity and closes its dialog here
                            if (getActivity() == null) return;
                            // A non-2xx status logs the code and shows a generic toast; a 2xx body
                            // is expected to carry an "error" field.
                            if (response.isSuccessful()) {

                                // Error 0 means the list came back; any other value shows the
                                // server's "error_report" text.
                                int error = response.body().get("error").getAsInt();
                                if (error == 0) {

                                    paymentArr = response.body().get("payments").getAsJsonArray();
                                    // An empty "payments" array adds nothing, not even the
                                    // placeholder, and sets no adapter.
                                    if (paymentArr.size() > 0) {
                                        //pre-assign first item
                                        paymentMtdList.add("Select Option");

                                        // Names go in array order after the placeholder, so
                                        // spinner position i + 1 is paymentArr element i;
                                        // calculateCharge and submitWithdraw rely on this by
                                        // reading index position - 1.
                                        for (int i = 0; i < paymentArr.size(); i++) {
                                            JsonObject objMethod = paymentArr.get(i).getAsJsonObject();
                                            paymentMtdList.add(objMethod.get("Method").getAsString());
                                        }

                                        //now parse the list to spinner for payment methods
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList);
                                        spinnerPaymentOption.setAdapter(adapter);


                                    }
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
                            if (getActivity() == null) return;
                            materialDialog.dismiss();
                            Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // Unlike loadInfoData, this offline branch offers no retry action.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }//end load payment methods


    /*
     *
     * Load Info Data
     **/
    private void loadInfoData() {

        // Cleared before anything else, so during loading, when offline or after an error, the
        // onClick guard blocks Calculate and Confirm.
        fullInfoObj = null;

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                int errorCode = response.body().get("error").getAsInt();

                                if (errorCode == 0) {
                                    // Kept whole; later reads take "minimum" as an int and
                                    // "charge" as a string parsed to double.
                                    fullInfoObj = response.body();

                                    //set balance to text
                                    textViewCurrentBalance.setText("Your Balance: " + response.body().get("balance").getAsString() + " $");

                                    // A permission value of 1 disables Calculate and Confirm; any
                                    // other value leaves the buttons as they are.
                                    if (response.body().get("permission").getAsInt() == 1) {
                                        //withdraw disabled by admin
                                        buttonCalculate.setEnabled(false);
                                        buttonConfirm.setEnabled(false);
                                        Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // On this path fullInfoObj stays null, so the form stays
                                    // blocked.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Log.e("WITHDRAW_FORM", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (getActivity() == null) return;
                            materialDialog.dismiss();
                            Log.d("WITHDRAW_FORM", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            //show retry button and no internet
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        // The retry runs the whole load again, including the connectivity check,
                        // so when still offline it shows a new indefinite snackbar.
                        @Override
                        public void onClick(View view) {
                            loadInfoData(); // call method again for checking internet availability
                        }
                    });
            // Changing action button text color
            snackbar.setActionTextColor(Color.RED);
            // Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the material library's id for the snackbar's message view, looked
            // up here to recolor it.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

    }


    //calculate Charge
    private void calculateCharge(int position, double withdrawAmount) {

        //step 1: calculate withdraw charge. Like: 10% charge of withdraw amount
        double withdrawChargePercent = Double.valueOf(fullInfoObj.get("charge").getAsString());
        // Worked example: amount 200 with charge "10" gives 200 - 20 = 180, and the charge field
        // shows "20"; with a method charge of 5 the system charge is 9 and the net is 171. The
        // percentages stack: net = amount × (1 - c/100) × (1 - s/100).
        double amountAfterWithdrawCharge = withdrawAmount - ((withdrawAmount * withdrawChargePercent) / 100);
        textViewRequestChargeName.setText("Withdraw Charge (" + withdrawChargePercent + "%)");
        // "#.##" drops trailing zeros and keeps at most two decimals: 20.0 shows as "20", 12.5 as
        // "12.5".
        textViewRequestCharge.setText(new DecimalFormat("#.##").format(withdrawAmount * withdrawChargePercent / 100));

        //step 2: calculate system charge. Like: 5% charge of previous step
        double systemChargePercent = paymentArr.get(position - 1).getAsJsonObject().get("Charge").getAsDouble();
        // The method's charge comes from paymentArr at position - 1 and applies to the amount
        // already reduced by the withdraw charge, not to the requested amount.
        double systemCharge = (amountAfterWithdrawCharge * systemChargePercent) / 100;
        amountAfterWithdrawCharge = amountAfterWithdrawCharge - systemCharge;
        // The percent value is printed as a double with no % sign, e.g. "(5.0)".
        textViewSystemChargeName.setText("Payment System Charge (" + systemChargePercent + ")");
        // The request and net amounts are shown by string concatenation, not the formatter, so 200
        // shows as "200.0" and long fractions show in full.
        textViewRequestMoney.setText("" + withdrawAmount);
        textViewSystemCharge.setText(new DecimalFormat("#.##").format(systemCharge));

        //final step: set net withdrawable
        textViewNetWithdrawable.setText("" + amountAfterWithdrawCharge);

    }

    //show confirm pop-up
    private void showConfirmPopup(final int position, final String withdrawAmo) {

        // setCancelable(false) means back or an outside tap cannot close it, so only Confirm or
        // Cancel ends it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Setting Dialog Title and Message
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Confirmation for Withdraw");
        alertDialog.setMessage("Are you sure to withdraw of you account?");

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("Confirm",
                new DialogInterface.OnClickListener() {
                    // Passes on the same spinner position and the amount text that Confirm
                    // checked.
                    public void onClick(DialogInterface dialog, int which) {

                        //submit request for confirm
                        submitWithdraw(position, withdrawAmo);
                    }
                });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
    }

    //confirm your withdraw request
    private void submitWithdraw(int position, String withdrawAmo) {

        // When offline, nothing is sent and the form keeps its values.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            //show a progress dialog
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            //step 1: get payment id from position and charge of payment
            JsonObject objectPayment = paymentArr.get(position - 1).getAsJsonObject();
            // The chosen method's "ID" and "Charge" come from paymentArr at position - 1, matching
            // the spinner's placeholder offset.
            String paymentId = objectPayment.get("ID").getAsString();
            double systemCharge = objectPayment.get("Charge").getAsDouble();

            //withdraw charge percent.
            String withdrawCharge = fullInfoObj.get("charge").getAsString();

            Log.e("RES", "payid: " + paymentId + "// payCharge:" + systemCharge + " // withdrawCharge:" + withdrawCharge + " // withdrawAmo:" + withdrawAmo);

            // Sends the session's name, password and category, the method id, the withdraw charge
            // percent as the server sent it, the amount text, and the method charge as a string;
            // "" + double turns 5 into "5.0".
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitWithdraw(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            paymentId, withdrawCharge, withdrawAmo, "" + systemCharge)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {

                                int error = response.body().get("error").getAsInt();
                                if (error == 0) {

                                    // On success the server's "error_report" text is shown as the
                                    // message.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                                    // Resets the form as Cancel does, then reloads the info, which
                                    // sets fullInfoObj to null until the new balance arrives.
                                    editTextAmount.setText("");
                                    spinnerPaymentOption.setSelection(0);
                                    //also invisible calculation module
                                    linearLayoutCalculationModule.setVisibility(View.GONE);
                                    //load info data again
                                    loadInfoData();

                                } else {
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("SUB_WITHDRAW", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (getActivity() == null) return;
                            materialDialog.dismiss();
                            Log.d("SUB_WITHDRAW", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // Uses getView() where the other methods use mView; both refer to the view returned
            // from onCreateView.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }//end submit Withdraw

}
