/*
 * Shows a web page for an ad task and lets the user claim it only after a five-second wait. The
 * url, workId and money values come from the starting intent. The URL is loaded into a
 * JavaScript-enabled WebView while a CountDownTimer hides the submit button. When the timer
 * finishes, the button appears, and tapping it calls submitAd. submitAd posts the logged-in user's
 * id with workId and money, and closes the screen when the server reports success.
 */
package com.ixdelin.dream.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Remote.APIService;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.AdModel;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewActivity extends AppCompatActivity {
    private AppSessionManager appSessionManager;
    private WebView webView;
    private ProgressBar adProgressBar;
    private TextView countTimerText;
    private Button adSubmit;

    /**
     * Read once from intent extras in onCreate and passed unchanged to the server in submitAd.
     */
    String url, workId, money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);
        appSessionManager = new AppSessionManager(this);
        countTimerText = findViewById(R.id.countTimerText);
        adProgressBar = findViewById(R.id.adProgressBar);
        webView = findViewById(R.id.webView);
        adSubmit = findViewById(R.id.adSubmit);


        url = getIntent().getStringExtra("url");
        workId = getIntent().getStringExtra("workId");
        money = getIntent().getStringExtra("money");


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // Runs for 5000 ms and ticks about every 1000 ms. The label uses integer division, so 3999
        // ms remaining shows "3".
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                adSubmit.setVisibility(View.GONE);
                countTimerText.setText("seconds remaining: " + l / 1000);
            }

            @Override
            public void onFinish() {
                // The submit button becomes visible only here, so it cannot be tapped before the
                // countdown ends.
                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                adSubmit.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
        adSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAd();
            }
        });
    }

    private void submitAd() {

        // A user who is not logged in gets no dialog, no request and no message.
        if (appSessionManager.isLoggedIn()) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService apiService = ApiUtils.getApiService("https://api.example/");
            apiService.submitAd(
                    appSessionManager.getUserDetails().get("userid"),workId, money
            ).enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {

                        // An error value of 0 means the submission was accepted. The activity then
                        // finishes, and any other value shows the server's error report.
                        if (response.body().getError() == 0) {
                            Toast.makeText(AdViewActivity.this, "Submitted!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AdViewActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AdViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on every successful-transport path, so the non-cancelable dialog
                    // always closes once a response arrives.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    mDialog.dismiss();
                    Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
