/*
 * Takes a user name, checks that it is not empty and that a connection exists, then sends it to
 * the server's forgot-password call behind a blocking progress dialog. On an HTTP success the JSON
 * answer's "error_report" text is toasted, and an "error" of 0 also closes the screen. An HTTP
 * error, a network failure, an empty name and a missing connection each get their own feedback.
 * ButterKnife binds the views in onCreate, so they are null until bind runs.
 */
package com.ixdelin.dream.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;

import r21nomi.com.glrippleview.GLRippleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to reset the password of a user name, shows its answer and returns to login on
 * success.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind; bound fields must not be private, or the binder cannot set them.
     */
    @BindView(R.id.ripv_forgotPass)
    GLRippleView glRippleViewFP;
    @BindView(R.id.et_forgotPass_userName)
    EditText editTextUserName;
    @BindView(R.id.btn_forgotPass_loginUser)
    Button buttonForgotPass;
    /**
     * Created in onCreate and used on each click to check connectivity before any request.
     */
    CheckInternetConnection internetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The full-screen flag hides the status bar on this screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Must run after setContentView, because it looks up views in the inflated layout, and
        // before the listener and ripple setup use those views.
        ButterKnife.bind(this);
        buttonForgotPass.setOnClickListener(this);
        glRippleViewFP.setRippleOffset(0.005f);

        internetConnection = new CheckInternetConnection();
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a name made only of spaces counts as empty.
        final String userName = editTextUserName.getText().toString().trim();
        if (userName.isEmpty()) {
            // The empty title leaves only the message in the dialog.
            showDialog("", "User Name Field is Empty");
        } else if (internetConnection.isInternetAvailable(ForgotPasswordActivity.this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(ForgotPasswordActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base address is fixed here rather than taken from the session.
            ApiUtils.getApiService("http://api.example/").forgotPassword(userName)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dialog.dismiss();
                            if (response.isSuccessful()) {
                                // error_report is shown for both success and failure answers; only
                                // error 0 closes the screen, so otherwise the user can correct the
                                // name and retry.
                                Toast.makeText(ForgotPasswordActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                if (response.body().get("error").getAsInt() == 0) {
                                    finish();
                                }
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            showDialog("Error", "Something went wrong!");
                            Log.d("FORGOT_PASS", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            // With no connection no request is sent and no progress dialog opens; only a short
            // snackbar appears.
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A cancelable alert with no buttons, so the user closes it with the back key.
     */
    void showDialog(String title, String msg) {
        new AlertDialog.Builder(ForgotPasswordActivity.this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .show();
    }
}
