/*
 * Keeps the process in the foreground with an ongoing low-importance notification, and drives the
 * rounds from one Runnable on a main-looper Handler. onCreate posts it once, each run sends and
 * then reposts itself, and onDestroy removes it. Every round rereads the permission, the last
 * known location and the contact numbers, so changes made between rounds apply to the next one.
 */
package com.ixdelin.dream.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;

import java.util.List;

/**
 * Background emergency SMS, started by HomeFragment's CONFIRM when the background SMS setting is
 * on. While it runs in the foreground it sends HomeFragment's emergency text to every stored
 * emergency contact through SmsManager, at start and again every INTERVAL, without the user.
 * HomeFragment's stop button stops it.
 */
public class AutoMessagingService extends Service {

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes from the end of one round to the start of the next.
     */
    public static final long INTERVAL = 5 * 60 * 1000;
    private static final String CHANNEL_ID = "auto_sms";

    /**
     * The Handler is bound to the main looper, so the SMS sends and database reads of each round
     * run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sendRound = new Runnable() {
        @Override
        public void run() {
            sendToContacts();
            // Reposting the same instance is what lets removeCallbacks in onDestroy cancel the
            // next round.
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Emergency SMS", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_emergency_sms)
                .setContentTitle("Emergency SMS")
                .setContentText("Your emergency message is sent to your contacts.")
                .setOngoing(true)
                .build();
        // Id 1 must stay non-zero, because startForeground rejects 0.
        startForeground(1, notification);
        // Posting instead of calling directly makes the first round run after onCreate returns.
        handler.post(sendRound);
    }

    /**
     * The same text HomeFragment puts in the SMS app: with the location link when a fix exists.
     */
    private void sendToContacts() {
        // Without SEND_SMS the round sends nothing, yet run still reposts, so the check repeats
        // every interval.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String message = "I am in trouble, Please help me.";
        Location location = lastLocation();
        if (location != null) {
            String curloc = "http://www.gps958.com/SimpleMap.aspx?n=" + location.getLatitude() + "," + location.getLongitude();
            message = "I am in trouble,Please help me." + "My Location: " + curloc;
        }
        // The database is opened and closed within each round, so no connection is held between
        // rounds; an empty list sends nothing.
        BridgeDatabaseAdapter dbAdapter = new BridgeDatabaseAdapter(this);
        dbAdapter.open();
        List<String> list = dbAdapter.getBulkContactforSendSMS();
        dbAdapter.close();
        for (String number : list) {
            // The sent and delivery intents are null, so no outcome of a send is reported back.
            SmsManager.getDefault().sendTextMessage(number, null, message, null, null);
        }
    }

    /**
     * Uses cached fixes only and makes no new location request: GPS first, then the network
     * provider. It returns null when neither fine nor coarse permission is granted.
     */
    private Location lastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sendRound);
        // Passing true removes the ongoing notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
