/*
 * Exercises the main screen's emergency button. With no contact it only toasts. With a contact and
 * the location permission, it waits two seconds for a fix and then asks for confirmation.
 * Confirming starts AutoMessagingService, opens the SMS app once per contact with a message
 * carrying the last-known location, and swaps the start button for a stop button. The service,
 * built here by hand from the recorded start intent, then sends through SmsManager right away and
 * again after each INTERVAL until it is stopped and destroyed.
 */
package com.ixdelin.dream.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.services.AutoMessagingService;
import com.ixdelin.dream.store.AppSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EmergencyMessageTest extends SettingsTestBase {

    @Test
    public void withoutAContactNothingIsSent() {
        // No contact has been inserted, so the click ends at the toast. instanceof is also false
        // when no dialog was ever shown.
        MainActivity main = openMain();
        main.findViewById(R.id.btn_emergencyMsg).performClick();
        assertEquals("Contact number not set.", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Back within the two seconds that the button waits for a fix: nothing is asked any more. */
    @Test
    public void leftBeforeTheAskComes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // One stored contact and the location permission take the click past the no-contact toast,
        // into the two-second wait.
        new BridgeDatabaseAdapter(app).insertEmergencyContactData("Amina Begum", "01711000201");
        loginAsJane();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btn_emergencyMsg).performClick();
        main.get().onBackPressed();
        main.pause().stop().destroy();
        // Advancing the clock past the wait shows that no dialog appears once the activity is
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void confirmOpensTheSmsAppPerContactWithTheLocationAndRunsTheBackgroundService() {
        Application app = RuntimeEnvironment.getApplication();
        // SEND_SMS is needed on top of location because the service sends messages itself later.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS);
        BridgeDatabaseAdapter db = new BridgeDatabaseAdapter(app);
        db.insertEmergencyContactData("Amina Begum", "01711000201");
        db.insertEmergencyContactData("Rafiq Islam", "01811000202");
        // Turns the session's SMS setting on before the screen opens, the setting that
        // SettingsTest toggles through its switch.
        new AppSessionManager(app).smsEnableDisable(true);
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "com.example.sms";
        smsApp.activityInfo.name = "Compose";
        // Registers an activity that answers ACTION_VIEW on smsto:, so the per-contact intents
        // resolve to an SMS app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:")), smsApp);
        // Robolectric lists only the running services a test gives it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AutoMessagingService.class);
        // Marks AutoMessagingService as running so that a running-services lookup through
        // ActivityManager finds it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        // The device's last-known fix.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates appear verbatim as "23.81,90.41" in both message bodies checked below.
        fix.setLatitude(23.81);
        fix.setLongitude(90.41);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = openMain();
        main.findViewById(R.id.btn_emergencyMsg).performClick();
        // Lets the two-second wait for a fix elapse so the confirm dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The service start is recorded before the SMS activities, so it is read first.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(AutoMessagingService.class.getName(), service.getComponent().getClassName());
        // The two contacts come out in reverse of their insertion order, each with its number in
        // the address extra and the same body.
        for (String number : new String[]{"01811000202", "01711000201"}) { // latest first
            Intent sms = shadowOf(main).getNextStartedActivity();
            assertEquals("smsto:", sms.getDataString());
            assertEquals(number, sms.getStringExtra("address"));
            assertEquals("I am in trouble,Please help me.My Location: http://www.gps958.com/SimpleMap.aspx?n=23.81,90.41", sms.getStringExtra("sms_body"));
        }
        assertEquals(View.GONE, main.findViewById(R.id.btn_emergencyMsg).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_emergencyMsg_stop).getVisibility());

        // The service sends by itself, with the location link too, and again later.
        ServiceController<AutoMessagingService> controller = Robolectric.buildService(AutoMessagingService.class, service).create();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager sms = shadowOf(android.telephony.SmsManager.getDefault());
        // ShadowSmsManager keeps only the last send, which goes to the later-inserted contact.
        assertEquals("01811000202", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("I am in trouble,Please help me.My Location: http://www.gps958.com/SimpleMap.aspx?n=23.81,90.41",
                sms.getLastSentTextMessageParams().getText());
        // Clearing first means the next check sees only what was sent during the following
        // INTERVAL.
        sms.clearLastSentTextMessageParams();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoMessagingService.INTERVAL));
        assertEquals("01811000202", sms.getLastSentTextMessageParams().getDestinationAddress());

        main.findViewById(R.id.btn_emergencyMsg_stop).performClick();
        assertEquals(AutoMessagingService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        // The stop click is only recorded, so destroying the controller is what ends the service.
        // After another INTERVAL, nothing more has been sent.
        controller.destroy();
        sms.clearLastSentTextMessageParams();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoMessagingService.INTERVAL));
        assertNull(sms.getLastSentTextMessageParams());
    }
}
