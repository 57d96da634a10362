/*
 * Lets the signed-in user write a message to one receiver and post it to the server. onCreate
 * binds the views and fills in the receiver, subject or body from the intent extras, based on the
 * ACTIONIDENTY extra. Tapping the receiver text, its icon or the admin-list button opens a picker
 * activity, and its result, read in onActivityResult, replaces the receiver id, category and shown
 * name. The send menu item runs authenticateMail and, when that passes, sendMailToUser, which
 * reads credentials and the base URL from the session manager and posts the message
 * asynchronously. receiverId and receiverCategory are written by both the prefill and the picker
 * and read at send time.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.dialog.TransientDialog;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComposeMailActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Holds the ACTIONIDENTY extra, which onCreate compares against four literal action names to
     * choose which fields to prefill.
     */
    String actionSelect="";
    /**
     * Start empty and are sent as they are unless a prefill branch or the picker sets them; the
     * MAILFORWARD branch leaves them empty, so the receiver must come from the picker.
     */
    String receiverId="", receiverCategory="";

    //Internet connection checker class object
    CheckInternetConnection checkInternetConnection;

    //App transient dialog
    TransientDialog transientDialog;

    //App session manager
    AppSessionManager appSessionManager;

    @BindView(R.id.txt_composeMail_SendTo)
    TextView textViewSendTo;

    @BindView(R.id.btn_composeMail_AdminList)
    Button buttonAdminList;

    @BindView(R.id.img_composeMail_SendTo)
    ImageView imageViewSendTo;

    @BindView(R.id.et_composeMail_Subject)
    EditText editTextMailSubject;

    @BindView(R.id.et_composeMail_body)
    EditText editTextMailBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind, which look views up in
        // it.
        setContentView(R.layout.activity_compose_mail);

        //Setting status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        //Intialize the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_composeMain);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//setting up back button in toolbar
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Compose Mail");

        // Fills the @BindView fields; it must run before the click listeners are attached and
        // before the prefill below writes into the views.
        ButterKnife.bind(this);

        //App Session Manager
        appSessionManager = new AppSessionManager(this);

        //checking internet connection class initialization
        checkInternetConnection = new CheckInternetConnection();

        //transient dialog initialization
        transientDialog = new TransientDialog(ComposeMailActivity.this);


        //setting click listeners
        textViewSendTo.setOnClickListener(this);
        imageViewSendTo.setOnClickListener(this);
        buttonAdminList.setOnClickListener(this);


        // The bundle and getIntent().getStringExtra read the same extras, so both are used
        // interchangeably below.
        Bundle bundle = getIntent().getExtras();

        actionSelect = getIntent().getStringExtra("ACTIONIDENTY");


        // Forward copies subject and body but no receiver; reply sets the receiver, shows
        // SENDERNAME and copies the subject; search_result does the same without the subject;
        // ADMINLIST shows RECEIVERNAME instead. Any other value leaves every field empty.
        if(actionSelect.equals("MAILFORWARD")){

            editTextMailSubject.setText(bundle.getString("MAILSUBJECT"));
            editTextMailBody.setText(getIntent().getStringExtra("MAILBODY"));

        }
        else if(actionSelect.equals("MAILREPLY")){

            receiverId = bundle.getString("RECEIVERID");
            receiverCategory = bundle.getString("RECEIVERCATEGORY");
            textViewSendTo.setText(bundle.getString("SENDERNAME"));
            editTextMailSubject.setText(bundle.getString("MAILSUBJECT"));

        }
        else if(actionSelect.equals("search_result")){

            receiverId = bundle.getString("RECEIVERID");
            receiverCategory = bundle.getString("RECEIVERCATEGORY");
            textViewSendTo.setText(bundle.getString("SENDERNAME"));

        }
        else if(actionSelect.equals("ADMINLIST")){

            receiverId = bundle.getString("RECEIVERID");
            receiverCategory = bundle.getString("RECEIVERCATEGORY");
            textViewSendTo.setText(bundle.getString("RECEIVERNAME"));

        }

    }

    @Override
    public void onClick(View view) {

        // All three targets use request code 420, so a single branch in onActivityResult handles
        // results from both pickers.
        switch (view.getId()){

            case R.id.txt_composeMail_SendTo:

                Intent intent = new Intent(ComposeMailActivity.this,SearchActivity.class);
                intent.putExtra("backResult",0);
                startActivityForResult(intent,420);
                break;

            case R.id.img_composeMail_SendTo:

                intent = new Intent(ComposeMailActivity.this,SearchActivity.class);
                intent.putExtra("backResult",0);
                startActivityForResult(intent,420);
                break;

            case R.id.btn_composeMail_AdminList:

                intent = new Intent(ComposeMailActivity.this,MemberAdminListActivity.class);
                intent.putExtra("backResult",0);
                startActivityForResult(intent,420);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is taken only when it carries the matching request code and RESULT_OK; a
        // cancelled picker keeps the previous receiver.
        if(requestCode==420&&resultCode== RESULT_OK){

            receiverId=data.getStringExtra("id");
            receiverCategory=data.getStringExtra("category");
            textViewSendTo.setText(data.getStringExtra("name"));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.compose_mail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_send:


                // Subject and body are trimmed before sending, and the request is made only when
                // validation passes.
                if(authenticateMail()){

                    sendMailToUser(receiverId,receiverCategory,editTextMailSubject.getText().toString().trim(),editTextMailBody.getText().toString().trim());
                }

                // Send breaks and falls through to the superclass handler, while home returns true
                // directly.
                break;

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the activity; every other key returns false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

            return true;
        }
        return false;
    }

    void sendMailToUser(String receiverId, String receiverCategory, String subject, String message){

        // With no connection, only a Snackbar is shown and no request or progress dialog is
        // created.
        if(checkInternetConnection.isInternetAvailable(ComposeMailActivity.this)){


            // An indeterminate progress dialog; each response and failure path dismisses it.
            MaterialDialog materialDialog = new MaterialDialog.Builder(ComposeMailActivity.this)
                    .title("Sending ....")
                    .content("Please Wait")
                    .progress(true,0)
                    .show();

            // baseURL from the session picks the server, and the stored user name, password and
            // category identify the sender alongside the receiver and message fields.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMailSendData(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),receiverId,receiverCategory,subject,message)
            .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.isSuccessful()){

                        materialDialog.dismiss();


                        // Success is case-insensitive, so "Successful" or "SUCCESSFUL" both match;
                        // any other error_report value closes the progress dialog but shows
                        // nothing and leaves the screen open.
                        if(response.body().get("error_report").getAsString().toLowerCase().equals("successful")){


                            transientDialog.showTransientDialogWithOutAction("Success...","Message sent Successfully..");



                            // Waits 2500 ms so the success dialog stays visible before the
                            // activity closes.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {

                                    finish();
                                }
                            }, 2500);
                        }

                    }else{
                        // A non-2xx HTTP status: logs the code and shows a short toast.
                        materialDialog.dismiss();

                        Log.e("COMPOSEMAIL","Error :"+response.code());
                        Toast.makeText(ComposeMailActivity.this,"Error!",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    materialDialog.dismiss();

                    // Called when the request could not complete at all, as opposed to an error
                    // status from the server.
                    Log.d("COMPOSEMAIL", "onFailure: "+t.getMessage());
                    Toast.makeText(ComposeMailActivity.this,"Something went wrong!",Toast.LENGTH_SHORT).show();
                }
            });
        }else{

            Snackbar.make(getWindow().getDecorView().getRootView(),"(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }



    }

    /**
     * Checks, in order, the shown receiver name, the trimmed subject and the untrimmed body; the
     * first empty one shows its error dialog and returns false. The receiver check looks at the
     * displayed name, not receiverId.
     */
    Boolean authenticateMail(){

        if(textViewSendTo.getText().toString().trim().isEmpty()){

            transientDialog.showTransientDialogWithOutAction("Error...","Please Select Receiver");
            return false;
        }else if(editTextMailSubject.getText().toString().trim().isEmpty()){

            transientDialog.showTransientDialogWithOutAction("Error...","Message Subject is Empty");
            return false;
        }else if(editTextMailBody.getText().toString().isEmpty()){
            transientDialog.showTransientDialogWithOutAction("Error...","Message Body is Empty");
            return false;
        }

        return true;

    }

}
