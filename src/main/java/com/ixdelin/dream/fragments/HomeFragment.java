/*
 * Home screen that loads institute details from a server, greets the user with text-to-speech and
 * offers an emergency-message button. onCreateView binds the views through ButterKnife and creates
 * the helpers. It then starts companyBasicInfo, a Retrofit call whose response fills the views and
 * saves details in AppSessionManager, and creates the TextToSpeech engine, whose init callback
 * speaks through speak. The emergency flow runs from onClick to getLocationLatLon, which stores
 * the last known location and starts a two-second timer. The timer leads to smsDecision, which
 * asks for confirmation, may start AutoMessagingService and calls sendMessage once per stored
 * contact. onResume, stopAutoSMSService and smsDecision all choose which of the two emergency
 * buttons is visible from checkServiceRunning.
 */
package com.ixdelin.dream.fragments;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.services.AutoMessagingService;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView through
     * HomeFragment_ViewBinding. They are null before that call and become null again once the
     * binding's unbind runs.
     */
    @BindView(R.id.img_Home_CompanyImg)ImageView imageViewCompanyImg;
    @BindView(R.id.txt_Home_CompanyName)TextView textViewCompanyName;
    @BindView(R.id.txt_Home_CompanyAddress)TextView textViewCompanyAddress;
    @BindView(R.id.txt_Home_CompanyPhone)TextView textViewCompanyPhone;
    @BindView(R.id.txt_Home_CompanyWebsite)TextView textViewCompanyWebsite;
    @BindView(R.id.img_Home_CompanyHead)ImageView imageViewHeadImg;
    @BindView(R.id.txt_Home_HeadName)TextView textViewHeadName;
    @BindView(R.id.txt_Home_HeadDesignation)TextView textViewHeadDesignation;
    @BindView(R.id.txt_Home_AboutCompany)TextView textViewAboutCompany;
    @BindView(R.id.btn_emergencyMsg) Button btnMsg;
    @BindView(R.id.btn_emergencyMsg_stop) Button buttonStopAutoSMS;

    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    BridgeDatabaseAdapter dbAdapter;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Written only by the location success callback in getLocationLatLon. Both stay 0.0 until a
     * fix arrives, and smsDecision treats both being exactly 0 as having no location. A later
     * press that gets no location keeps the values from the earlier press.
     */
    private double lLongitude;
    private double lLatitude;
    /**
     * Kept so that companyBasicInfo can anchor its offline Snackbar to the inflated layout.
     */
    private View view;

    //Text_to_Speech
    final static String TAG = "TTS";
    /**
     * Created in onCreateView and released in onDestroy; speak uses it only after the init
     * callback reports success.
     */
    TextToSpeech mTts;

    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the setOnClickListener calls and before companyBasicInfo,
        // because those use btnMsg, buttonStopAutoSMS and the text views, which are null until
        // bound.
        ButterKnife.bind(this, view);

        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        dbAdapter = new BridgeDatabaseAdapter(getActivity());

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        btnMsg.setOnClickListener(this);
        buttonStopAutoSMS.setOnClickListener(this);

        // Runs after appSessionManager and internetConnection are created, because it reads the
        // base URL from the session and checks connectivity first.
        companyBasicInfo();


        //Text_to_Speech
        //Text to Speech.
        mTts = new TextToSpeech(getActivity(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            // Set preferred language to UK english.
                            // Note that a language may not be available, and the result will indicate this.
                            int result = mTts.setLanguage(Locale.UK);
                            // Both LANG_MISSING_DATA and LANG_NOT_SUPPORTED mean UK English cannot
                            // be used, so no greeting is spoken and only a toast appears.
                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                // Lanuage data is missing or the language is not supported.
                                Toast.makeText(getActivity(), "This language is not supported", Toast.LENGTH_SHORT).show();
                            } else {
                                Log.v(TAG, "onInit succeeded");
                                speak("Welcome to BF online Shop.");
                            }
                        } else {
                            // Initialization failed.
                            Toast.makeText(getActivity(), "Initialization failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Makes the hardware volume keys adjust the music stream, which is the same stream that
        // speak sends its audio to.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //Text_to_Speech

        return view;
    }


    //Text_to_Speech
    void speak(String text) {
        // From Lollipop on, the Bundle overload is used at rate 0.7; older versions use the
        // HashMap overload, with the stream passed as a string, at rate 0.5. A rate of 1.0 is
        // normal speed, so both are slower than normal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");
            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            // QUEUE_FLUSH drops any speech still queued or playing in favour of this text, and the
            // null utterance id means no progress callback can name this request.
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        //Text to speech
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The buttons are set from the real service state on every resume, so returning to the
        // screen after the service has stopped elsewhere shows the start button again.
        if (checkServiceRunning() == true){
            btnMsg.setVisibility(View.GONE);
            buttonStopAutoSMS.setVisibility(View.VISIBLE);
        }else{
            btnMsg.setVisibility(View.VISIBLE);
            buttonStopAutoSMS.setVisibility(View.GONE);
        }
    }
    /**
     * Check service Running or Not
     */
    public boolean checkServiceRunning(){
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Compares every running service's class name with AutoMessagingService. From Android 8
        // this call still returns the app's own services, which is all this check needs.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AutoMessagingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    void companyBasicInfo(){
        // When offline, only a Snackbar is shown: no request is sent, no loading dialog appears
        // and nothing retries later.
        if (internetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so it stays until a callback dismisses it; every response and
            // failure path calls dismiss(), unless the screen is gone and took its window along.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL comes from the stored session details, so the request goes to whatever
            // server the session was saved with.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getConpanyInfo().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Glide and the views need an attached fragment, so a response that arrives
                    // after the fragment has left its activity is dropped.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()){
                        JsonObject object = response.body();
                        // An "error" value of 0 means the details are valid; any other number
                        // shows the wrong-login toast and leaves the views as they were.
                        if (object.get("error").getAsInt() == 0) {
                            String inphone = object.get("institute_phone").getAsString();
                            String inemail = object.get("institute_email").getAsString();
                            // Logo, address, phone and email are saved in the session before the
                            // views are filled, so they are stored even if a later field is
                            // missing and getAsString throws.
                            appSessionManager.storeCompanyDetails(object.get("institute_logo").getAsString(),
                                    object.get("institute_address").getAsString(),
                                    object.get("institute_phone").getAsString(),
                                    object.get("institute_email").getAsString());

                            Glide.with(getActivity())
                                    .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + object.get("institute_logo").getAsString())
                                    .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                                    .into(imageViewCompanyImg);

                            textViewCompanyName.setText(object.get("institute_name").getAsString());
                            textViewCompanyAddress.setText(object.get("institute_address").getAsString());
                            //show the first non empty value
                            if (!inphone.isEmpty() && inphone != null) {
                                textViewCompanyPhone.setText(inphone);
                            } else
                                textViewCompanyPhone.setText(inemail);

                            textViewCompanyWebsite.setText(object.get("institute_website").getAsString());

                            Glide.with(getActivity())
                                    .load(appSessionManager.getUserDetails().get("baseURL") + object.get("head_image").getAsString())
                                    .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                                    .into(imageViewHeadImg);

                            //set head of institute info, given as "name, designation":
                            String headInfo = object.get("head_of_institute").getAsString();
                            String[] headInfos;
                            String headname = "noname";
                            String headsubtitle = "nodesignation";
                            // "Name, Title" splits into headname "Name" and headsubtitle "Title".
                            // With no ", " in the text the array has one element, so index 1
                            // throws, and the catch resets headname so the whole string is shown
                            // as the name. With "A, B, C", C is dropped.
                            try {
                                headInfos = headInfo.split(", ");
                                headname = headInfos[0];
                                headsubtitle = headInfos[1];
                            } catch (Exception ignored) {
                                headname = "noname";
                            }
                            if (headname.equals("noname"))
                                textViewHeadName.setText(headInfo);
                            else {
                                textViewHeadName.setText(headname);
                                // The designation view is set only on the split path; in the
                                // fallback case it keeps its layout text.
                                textViewHeadDesignation.setText(headsubtitle);
                            }
                            textViewAboutCompany.setText(object.get("about_us").getAsString());
                        }else {
                            Log.e("HOME","Wrong Login Information");
                            Toast.makeText(getActivity(),"Wrong Login Information!",Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is dismissed after either branch. An HTTP error response, in
                        // the else branch, dismisses the dialog without showing any message.
                        materialDialog.dismiss();
                    }else {
                        materialDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    materialDialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("HOME", "onFailure: " + t.getMessage());
                }
            });
        } else {
            Snackbar.make(view, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener; the view id decides between starting the emergency
        // flow and stopping the service.
        switch (view.getId()) {
            case R.id.btn_emergencyMsg:
                getLocationLatLon();
                break;
            case R.id.btn_emergencyMsg_stop:
                stopAutoSMSService();
                break;
        }
    }

    /**
     * Stop AutoMessaging
     */
    void stopAutoSMSService(){
        //For stopping AUTO_SMS Service.
        Intent stopIntent = new Intent(getActivity(), AutoMessagingService.class);
        // After stopService, the buttons are set from checkServiceRunning rather than assuming the
        // service has stopped.
        getActivity().stopService(stopIntent);

        if (checkServiceRunning() == true){
            btnMsg.setVisibility(View.GONE);
            buttonStopAutoSMS.setVisibility(View.VISIBLE);
        }else{
            btnMsg.setVisibility(View.VISIBLE);
            buttonStopAutoSMS.setVisibility(View.GONE);
        }
    }
    /**
     * Get Location Latitude and Longitude
     */
    void getLocationLatLon(){
        // The flow needs at least one stored emergency number; otherwise only the "Contact number
        // not set" toast appears.
        if (dbAdapter.emergencyNumberRowCount()>0){
            // The flow returns only when both permissions are missing, so either coarse or fine
            // location is enough to continue. No permission request is made here.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without a location permission nothing is sent.
                return;
            }
            // getLastLocation may deliver null when the device has no cached fix; in that case the
            // coordinates keep their earlier values, which are 0.0 on the first press.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                lLatitude = location.getLatitude();
                                lLongitude = location.getLongitude();
                            }
                        }
                    });

            // Give the location request time to finish before asking to send; a screen left by
            // then asks nothing.
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {
                    if (getActivity() == null) return;
                    smsDecision();
                }
            }.start();
        } else {
            Toast.makeText(getActivity(), "Contact number not set.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ask for confirmation, then message every emergency contact.
     */
    private void smsDecision(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage("Confirm to send SMS to user. Normal SMS charge applicable.");
        alertDialogBuilder.setTitle("Please chose your action.");

        alertDialogBuilder.setCancelable(true).setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //For Auto MSG
                if (appSessionManager.isBackgroundSMSSystemEnable()) {
                    // From Android 8 the service is started with startForegroundService, which
                    // expects the service to call startForeground soon after it starts.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        getActivity().startService(new Intent(getActivity(), AutoMessagingService.class));
                    } else {
                        getActivity().startForegroundService(new Intent(getActivity(), AutoMessagingService.class));
                    }

                    if (checkServiceRunning() == true){
                        btnMsg.setVisibility(View.GONE);
                        buttonStopAutoSMS.setVisibility(View.VISIBLE);
                    }else{
                        btnMsg.setVisibility(View.VISIBLE);
                        buttonStopAutoSMS.setVisibility(View.GONE);
                    }
                    }

                    // With both coordinates exactly 0 the message carries no location. Otherwise a
                    // map link is appended whose query value is "latitude,longitude"; for example,
                    // 23.8 and 90.4 give "23.8,90.4".
                    if (lLongitude == 0.000000 && lLatitude == 0.000000) {
                        // The adapter is opened before the contacts are read, and it is not closed
                        // within this method.
                        dbAdapter.open();
                        List<String> list = dbAdapter.getBulkContactforSendSMS();
                        if (list.size() > 0) {
                            // Each number gets its own sendMessage call, and each call starts a
                            // separate SMS activity, so three contacts open three compose screens
                            // one after another.
                            for (int i = 0; i < list.size(); i++) {
                                String number = list.get(i);
                                sendMessage(number, "I am in trouble, Please help me.");
                            }
                            // Empties the list that the adapter returned once every number has
                            // been handled.
                            list.clear();
                        }
                    } else {
                        dbAdapter.open();
                        List<String> list = dbAdapter.getBulkContactforSendSMS();
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                String number = list.get(i);
                                String curloc = "http://www.gps958.com/SimpleMap.aspx?n=" + lLatitude + "," + lLongitude;
                                sendMessage(number, "I am in trouble,Please help me." + "My Location: " + curloc);
                            }
                            list.clear();
                        }
                    }
                // Closes the dialog once all the messages have been handed to the SMS app.
                dialog.cancel();
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Open the SMS app with the number and message filled in.
     */
    private void sendMessage(String number,String message) {
        Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
        // The "smsto:" URI carries no number; the recipient goes in the "address" extra and the
        // text in the "sms_body" extra for the messaging app to read.
        smsVIntent.setData(Uri.parse("smsto:"));
        smsVIntent.putExtra("address", new String(number));
        smsVIntent.putExtra("sms_body", message);

        // resolveActivity returns null when no installed app handles the intent; then nothing
        // opens and the failure is only logged, so the user sees nothing.
        if (smsVIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(smsVIntent);
            // The log means only that the compose screen was opened; the user still has to send
            // the message there.
            Log.e("Sms_Send", "SMS SEND!");
        } else {
            Log.e("Sms_SEND", "SMS FAIL!");
        }
    }
}
