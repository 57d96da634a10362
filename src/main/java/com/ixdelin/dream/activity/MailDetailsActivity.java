/*
 * Shows one message. onCreate keeps the intent extras and calls downloadMailDetails, which asks
 * the mail service for the message with id MESSAGEID using session credentials, then fills in the
 * subject and body. The sender name comes from the SENDERNAME extra, not the reply. The
 * MSGCATEGORY extra picks the To/From label and whether Reply is offered. Reply and Forward open
 * ComposeMailActivity with all extras passed along plus an ACTIONIDENTY marker; Forward also
 * carries the body currently shown.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.MailDetailsModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MailDetailsActivity extends AppCompatActivity {

    @BindView(R.id.txt_outbox_messageFrom)
    TextView textViewMsgFrom;
    @BindView(R.id.txt_outbox_messageSubject)
    TextView textViewMsgSubject;
    @BindView(R.id.txt_outbox_messageBody)
    TextView textViewMsgBody;
    @BindView(R.id.from_h)
    TextView textViewFrom_h;

    /**
     * Set in onCreate and read by downloadMailDetails, onCreateOptionsMenu and the reply/forward
     * actions. Those rely on the MESSAGEID, MSGCATEGORY and SENDERNAME extras being present.
     */
    private Bundle bundle;

    /**
     * Matched against MSGCATEGORY with contains, not equals.
     */
    public final static String MESSAGE_CATAGORY_INBOX = "inbox";
    public final static String MESSAGE_CATAGORY_OUTBOX = "outbox";

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_details);

        // The status bar is tinted only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(findViewById(R.id.toolbar_employeeOutbox));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Message");

        // Binding needs the layout already set by setContentView above.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(MailDetailsActivity.this);
        checkInternetConnection = new CheckInternetConnection();

        // Must be set before downloadMailDetails below, which reads MESSAGEID from it.
        bundle = getIntent().getExtras();

        downloadMailDetails();
    }

    void downloadMailDetails(){
        // When offline, only a snackbar appears. The text views keep their layout values, and
        // there is no retry.
        if (checkInternetConnection.isInternetAvailable(MailDetailsActivity.this)){
            final MaterialDialog dialog = new MaterialDialog.Builder(MailDetailsActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service address and credentials are read from the session; the message id comes
            // from the extras.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getDetailsMail(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            bundle.getString("MESSAGEID")
                    ).enqueue(new Callback<MailDetailsModel>() {
                @Override
                public void onResponse(Call<MailDetailsModel> call, Response<MailDetailsModel> response) {
                    // A rotation may have destroyed this screen, and its dialog's window, meanwhile.
                    if (isDestroyed()) return;
                    if (response.isSuccessful()){
                        // Outbox is tested first, so a category containing both words gets "To: ".
                        // One containing neither keeps the layout's label.
                        if (bundle.getString("MSGCATEGORY").contains(MESSAGE_CATAGORY_OUTBOX)){
                            textViewFrom_h.setText("To: ");
                        }else if (bundle.getString("MSGCATEGORY").contains(MESSAGE_CATAGORY_INBOX)){
                            textViewFrom_h.setText("From: ");
                        }
                        // On a 2xx reply the sender shown is the SENDERNAME extra, while subject
                        // and body come from the reply.
                        textViewMsgFrom.setText(bundle.getString("SENDERNAME"));
                        textViewMsgSubject.setText(response.body().getSubject());
                        textViewMsgBody.setText(response.body().getMessage());

                    }
                    else {
                        // A non-2xx reply logs the status code and shows a toast, leaving the
                        // fields untouched.
                        Log.e("MAILDETAILS", "Error :" + response.code());
                        Toast.makeText(MailDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after either branch.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<MailDetailsModel> call, Throwable t) {
                    if (isDestroyed()) return;
                    dialog.dismiss();
                    Log.d("OUTBOXLIST", "onFailure: "+ t.getMessage());
                    Toast.makeText(MailDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            View rootView = getWindow().getDecorView().getRootView();
            Snackbar.make(rootView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }


    // Back key closes the screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Any other key is reported as unhandled without consulting super.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_menu, menu);
        // Outbox messages lose Reply but keep Forward. bundle is already set, since onCreate ran
        // first.
        if (bundle.getString("MSGCATEGORY").contains(MESSAGE_CATAGORY_OUTBOX)){
            MenuItem item = menu.findItem(R.id.action_reply);
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent composeIntent;
        switch (item.getItemId()) {
            case R.id.action_reply:
                composeIntent = new Intent(MailDetailsActivity.this, ComposeMailActivity.class);
                composeIntent.putExtra("ACTIONIDENTY", "MAILREPLY");
                // Copies every extra, so the compose screen also receives MESSAGEID, MSGCATEGORY
                // and SENDERNAME.
                composeIntent.putExtras(bundle);
                startActivity(composeIntent);
                break;

            case R.id.action_forward:
                composeIntent = new Intent(MailDetailsActivity.this, ComposeMailActivity.class);
                // Forwards the body as displayed right now. If the download failed or is still
                // running, that is whatever the view holds.
                composeIntent.putExtra("MAILBODY", textViewMsgBody.getText().toString());
                composeIntent.putExtra("ACTIONIDENTY", "MAILFORWARD");
                composeIntent.putExtras(bundle);
                startActivity(composeIntent);
                break;

            // The toolbar's up arrow closes the screen like the back key.
            case android.R.id.home:
                finish();
                return true;
        }
        // Reply and Forward break out of the switch and also reach super.
        return super.onOptionsItemSelected(item);
    }
}
