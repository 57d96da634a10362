/*
 * Lists the internet packages of one operator in a two-column grid. The operator ID comes from the
 * "operatorId" intent extra, and the user ID comes from the AppSessionManager session.
 * loadInternetPakage sends both to the backend through Retrofit while a non-cancelable progress
 * dialog blocks the screen. The callback either fills the grid through InternetBalanceAdapter or
 * shows the server's error text, and the dialog is dismissed on every path.
 */
package com.ixdelin.dream.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Remote.APIService;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.InternetBalanceAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.InternetPakageListModel;
import com.ixdelin.dream.model.InternetPakageModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePakageDetailsActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    RecyclerView recyclerVieww;
    InternetBalanceAdapter balanceAdapter;
    /**
     * Starts as an empty placeholder; it is replaced by the response's report list, and it reaches
     * an adapter only after a successful reply.
     */
    List<InternetPakageListModel> internetPakageList;
    private String operator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.packageToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Choose your package");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        operator = getIntent().getStringExtra("operatorId");

        recyclerVieww = findViewById(R.id.recycler_view_list);
        recyclerVieww.setHasFixedSize(true);
        // Two columns, so the packages fill the grid left to right, two per row.
        recyclerVieww.setLayoutManager(new GridLayoutManager(MobilePakageDetailsActivity.this, 2));

        internetPakageList = new ArrayList<>();
        // Runs after the RecyclerView is configured, because the callback attaches the adapter to
        // it.
        loadInternetPakage();

    }

    /**
     * Works asynchronously: enqueue returns at once, and Retrofit on Android delivers onResponse
     * or onFailure on the main thread, where the views and dialog can be touched.
     */
    private void loadInternetPakage() {
        // progress(true, 0) gives an indeterminate spinner; cancelable(false) keeps the user from
        // closing the dialog until a callback dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService service = ApiUtils.getApiService("https://backend.example/");
        Log.d("useraid", appSessionManager.getUserDetails().get("userid"));
        // The user ID is read from the session map each time it is needed.
        service.getInternetPakage(appSessionManager.getUserDetails().get("userid"), operator)
                .enqueue(new Callback<InternetPakageModel>() {
                    @Override
                    public void onResponse(Call<InternetPakageModel> call, Response<InternetPakageModel> response) {
                        // isSuccessful means an HTTP 2xx status; the body's error field then
                        // separates success (0) from an error reported by the server.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                internetPakageList = response.body().getReport();
                                balanceAdapter = new InternetBalanceAdapter(MobilePakageDetailsActivity.this, internetPakageList);
                                recyclerVieww.setAdapter(balanceAdapter);
                            } else {
                                // The "" + concatenation turns a null error report into the text
                                // "null" rather than failing on a null message.
                                Toast.makeText(MobilePakageDetailsActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx reply only logs the status code, for example 500, and
                            // shows nothing to the user.
                            Log.e("rees_SERVICE", "" + response.code());
                        }
                        // Dismissed after either branch, so the blocking dialog never stays up
                        // after a reply.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<InternetPakageModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(MobilePakageDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        Log.e("res_SERVICE ", "onFailure: " + t.getMessage());
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
