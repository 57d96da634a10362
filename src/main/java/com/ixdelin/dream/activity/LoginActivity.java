/*
 * Signs a user in and hands over to the main screen. The button handler checks the typed name and
 * password and posts them to the login service; an error code of 0 writes the returned profile
 * into AppSessionManager. That starts a fixed chain of asynchronous calls, each launched from the
 * previous callback: sendFBaseTokenToServer sends the stored messaging token, storeGeoDataToDevice
 * fetches and saves a location and range, and successLogin opens MainActivity. The later steps
 * read their credentials back from the session, so the session must be written before the chain
 * starts. A non-cancellable progress dialog covers each network step.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.LoginModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import r21nomi.com.glrippleview.GLRippleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick serves both the login button and the forgot-password text, choosing the action by
 * view id.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.et_login_userName)
    EditText editTextUserName;
    @BindView(R.id.et_login_userPassword)
    EditText editTextUserPassword;
    @BindView(R.id.txt_login_forgotPass)
    TextView textViewGoForgotPass;
    @BindView(R.id.btn_login_loginUser)
    Button buttonLoginUser;
    @BindView(R.id.glRippleView)
    GLRippleView glRippleViewBG;
    /**
     * Created in onCreate and asked before every login attempt. With no connection, a click shows
     * a snackbar and sends nothing.
     */
    CheckInternetConnection internetConnection;
    /**
     * Location and range chosen by storeGeoDataToDevice after defaults are applied. They are
     * written only there and passed straight to the session store.
     */
    String uGeo, uRange;
    /**
     * Session store shared by every step of the login chain. Later steps read back what the login
     * reply wrote into it.
     */
    AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Full-screen mode is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Must run after setContentView so the annotated fields resolve against the inflated
        // layout, and before the listeners below use those fields.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);
        buttonLoginUser.setOnClickListener(this);
        textViewGoForgotPass.setOnClickListener(this);

        glRippleViewBG.setRippleOffset(0.005f);

        internetConnection = new CheckInternetConnection();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_login_loginUser:

                if (internetConnection.isInternetAvailable(LoginActivity.this)){
                    // Shown before validation and not cancellable, so every branch below,
                    // including invalid input, has to dismiss it itself.
                    final MaterialDialog dialog = new MaterialDialog.Builder(LoginActivity.this)
                            .title(getResources().getString(R.string.loading))
                            .content(getResources().getString(R.string.pleaseWait))
                            .progress(true, 0)
                            .cancelable(false)
                            .show();

                    // Only the name is trimmed, so a name of spaces counts as empty. The password
                    // is sent exactly as typed.
                    final String userName = editTextUserName.getText().toString().trim();
                    final String userPassword = editTextUserPassword.getText().toString();
                    // The name needs at least one non-space character and the password at least
                    // three characters. For example, name "ab" with password "xy" (length 2) fails
                    // here.
                    if (userName.length() > 0
                            && userPassword.length() > 2
                            ){

                        ApiUtils.getApiService("https://api.example/").getLoginData(userName, userPassword,"")
                                .enqueue(new Callback<LoginModel>() {
                                    @Override
                                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                        // A non-2xx reply only dismisses the dialog and shows no
                                        // message.
                                        if (response.isSuccessful()){
                                            // Error code 0 means the credentials were accepted; 1
                                            // means they were wrong.
                                            if (response.body().getError() == 0){
                                                // Stores the id, the typed name and password, the
                                                // category, the profile fields and the service
                                                // address. The token and geo steps read name,
                                                // password and category back from here, so this must
                                                // come before sendFBaseTokenToServer.
                                                appSessionManager.createLoginSession(response.body().getId(), userName,
                                                        userPassword,
                                                        "",
                                                        response.body().getCatagoryType(),
                                                        response.body().getName(),
                                                        response.body().getAddress(),
                                                        response.body().getInstituteName(),
                                                        "https://api.example/",
                                                        response.body().getImageUrl(),
                                                        response.body().getMobile()
                                                );
                                                dialog.dismiss();

                                                // The dialog is dismissed first because
                                                // sendFBaseTokenToServer opens its own.
                                                sendFBaseTokenToServer();
                                            } else if(response.body().getError() == 1){
                                                dialog.dismiss();
                                                Toast.makeText(LoginActivity.this, "Wrong login information.", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<LoginModel> call, Throwable t) {
                                        // A network or conversion failure shows a generic dialog
                                        // and logs the exception message.
                                        dialog.dismiss();
                                        showDialog("Error", "Something went wrong!");
                                        Log.d("LOGIN", "onFailure: " + t.getMessage());
                                    }
                                });

                    } else {
                        dialog.dismiss();
                        // Checks run in order: name, then password, then length. With name "ab"
                        // and password "xy", both fields are non-empty, so the last branch reports
                        // a short password.
                        if (userName.isEmpty() || userName == null){
                            showDialog("", "User Name Field is Empty");
                        } else if (userPassword.isEmpty() || userPassword == null){
                            showDialog("", "Password Field is Empty");
                        } else {
                            showDialog("", "Password is too short");
                        }
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
                }

                break;
            case R.id.txt_login_forgotPass:
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                break;
        }
    }

    /**
     * Runs only if the session reports a login. It sends the stored name, password, category and
     * messaging token, and moves on to storeGeoDataToDevice only on a 2xx reply.
     */
    private void sendFBaseTokenToServer() {
        if (appSessionManager.isLoggedIn()){
            final MaterialDialog dialog = new MaterialDialog.Builder(LoginActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Each argument comes from a fresh getUserDetails call on the session written by the
            // login reply.
            ApiUtils.getApiService("https://api.example/").sendFirebaseToken(
                    appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            appSessionManager.getUserDetails().get("fcmToken"),
                    ""
                            )
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()){
                                // The chain continues only here. A non-2xx reply shows a toast and
                                // leaves the user on this screen.
                                storeGeoDataToDevice();
                                Log.e("SERVICE ", "Token send successfull");
                            }else {
                                Log.e("FCM_SERVICE", response.code() +". token send fail");
                                Toast.makeText(LoginActivity.this, "Login Faield!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after either branch, once the next request has already
                            // been queued.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.e("FCM_SERVICE ", "token send fail");
                        }
                    });
        }
    }


    /**
     * Fetches the signed-in user's location and range from the address stored under baseURL. It
     * fills blanks with defaults, saves the result, and only then opens the main screen.
     */
    void storeGeoDataToDevice(){
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getGeoLatLong(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()){
                            // A missing key and a JSON null both become null below; any other
                            // value is read as a string.
                            JsonElement geo = response.body().get("geo"), range = response.body().get("range");
                            String geoLatLon = geo == null || geo.isJsonNull() ? null : geo.getAsString();
                            String geoPerimeter = range == null || range.isJsonNull() ? null : range.getAsString();

                            // Null or empty falls back to a fixed default pair, and the range
                            // likewise falls back to "10". For example, a body of
                            // {"geo":"","range":null} yields the default pair and "10".
                            if (geoLatLon == null || geoLatLon.equals("")){
                                uGeo = "21.748167, 89.1149493";
                            } else {
                                uGeo = geoLatLon;
                            }

                            if (geoPerimeter == null || geoPerimeter.equals("")){
                                uRange = "10";
                            } else {
                                uRange = geoPerimeter;
                            }

                            // Whether a location is already saved decides between the first store
                            // and an update.
                            String geoData = appSessionManager.getGeoDetails().get("GeoLatlon");
                            if (geoData == null || geoData.isEmpty()){
                                appSessionManager.storeGeoData(uGeo, uRange);
                            } else {
                                appSessionManager.updateGeoData(uGeo, uRange);
                            }

                            // Reached only on a 2xx reply. A non-2xx reply or a failure leaves the
                            // user on this screen with the session already written.
                            successLogin();


                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failure is only logged; no dialog or toast is shown.
                        Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * The validation messages pass an empty title. The dialog can be closed with the back key.
     */
    void showDialog(String title, String msg){
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .show();
    }

    /**
     * finish takes effect after this method returns, so MainActivity still starts and the login
     * screen is dropped from the back stack.
     */
    private void successLogin() {
        Intent mainActivityIntent = new Intent(LoginActivity.this, MainActivity.class);
        finish();
        startActivity(mainActivityIntent);
    }
}
