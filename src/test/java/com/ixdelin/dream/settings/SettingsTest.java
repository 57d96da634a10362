/*
 * Registers DeviceContacts as the contacts provider under ContactsContract.AUTHORITY, clearing its
 * shared list before every test. The tests then drive the Settings page: the background-SMS switch
 * surviving a fresh MainActivity, backing up device contacts to the server's contact_backups
 * table, and restoring them into the provider. They also cover the empty cases and leaving while
 * the backup answer is held back.
 */
package com.ixdelin.dream.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.RestoreContactListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsTestBase {

    @Before
    public void deviceContacts() {
        // The contact list is static and survives from test to test, so it is emptied before each
        // test.
        DeviceContacts.contacts.clear();
        // Registering under the contacts authority makes the app's contact queries and inserts
        // reach DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void backgroundSmsSwitchSurvivesARestart() {
        MainActivity main = openMain();
        Switch sms = openSettings(main).findViewById(R.id.sws_Settings_OnOffSmsSystem);
        assertEquals(false, sms.isChecked());
        sms.performClick();
        // The second MainActivity below reads the switch back, so the setting must be kept outside
        // the first activity.
        main.finish();

        Switch again = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.sws_Settings_OnOffSmsSystem);
        assertTrue(again.isChecked());
    }

    /**
     * Taps backup, confirms the dialog, and idles the main looper so the posted work starts.
     */
    private static void backup(View settings) {
        settings.findViewById(R.id.lnr_goBackupPhoneNumber).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupThenRestorePutsTheContactsBack() {
        // Four device contacts: one with two numbers, one with none, one with one number, and one
        // with a comma in its name and one number.
        DeviceContacts.add("Amina Begum", "01711000201", "029870022");
        DeviceContacts.add("No Number");
        DeviceContacts.add("Rafiq Islam", "01811000202");
        DeviceContacts.add("Hasan, Karim", "01911000203");
        MainActivity main = openMain();
        View settings = openSettings(main);
        backup(settings);
        waitFor(() -> "Successfully backup!".equals(toast()));
        List<String> stored = new ArrayList<>();
        for (JsonElement c : server.table("contact_backups")) {
            if (c.getAsJsonObject().get("member").getAsString().equals("101")) {
                stored.add(c.getAsJsonObject().get("name").getAsString() + " " + c.getAsJsonObject().get("phone").getAsString());
            }
        }
        // The backup stores one row per number, so the two-number contact gives two rows and the
        // name-only contact gives none. The comma is stripped from the name: 4 rows in device
        // order.
        assertEquals(Arrays.asList("Amina Begum 01711000201", "Amina Begum 029870022", "Rafiq Islam 01811000202",
                "Hasan Karim 01911000203"), stored);

        // Emptying the provider means the check below sees only what the restore inserts.
        DeviceContacts.contacts.clear();
        settings.findViewById(R.id.lnr_goRestorePhoneNumber).performClick();
        RestoreContactListActivity restore = next(main, RestoreContactListActivity.class);
        RecyclerView list = restore.findViewById(R.id.rv_restoreContactList);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        restore.findViewById(R.id.btn_restoreContactList_AddAll).performClick();
        assertEquals("Successfully restored!", toast());
        // Add-all makes each backed-up row its own contact with one name and one number, so the
        // two-number contact returns as two contacts.
        assertEquals(Arrays.asList(Arrays.asList("Amina Begum", "01711000201"), Arrays.asList("Amina Begum", "029870022"),
                Arrays.asList("Rafiq Islam", "01811000202"), Arrays.asList("Hasan Karim", "01911000203")), DeviceContacts.contacts);
    }

    @Test
    public void backupWithoutDeviceContactsAndRestoreWithoutBackupSaySo() {
        // A contact without numbers gives the backup nothing to send, so it reports that no
        // contacts were found.
        DeviceContacts.add("No Number");
        MainActivity main = openMain();
        View settings = openSettings(main);
        backup(settings);
        assertEquals("No contact found in your device!", toast());

        settings.findViewById(R.id.lnr_goRestorePhoneNumber).performClick();
        RestoreContactListActivity restore = next(main, RestoreContactListActivity.class);
        // With nothing backed up, the restore screen says so, and add-all has nothing to insert.
        waitFor(() -> "No backup found!".equals(toast()));
        restore.findViewById(R.id.btn_restoreContactList_AddAll).performClick();
        assertEquals("No contact to restore!", toast());
    }

    @Test
    public void leavingDuringTheBackupIsSafe() {
        DeviceContacts.add("Amina Begum", "01711000201");
        // Holds the server's backup answer until release runs, after the activity has been
        // destroyed.
        Runnable release = holdRoute("backupContacts");
        loginAsJane();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        backup(openSettings(main.get()));
        main.pause().stop().destroy();
        release.run();
        // Nothing is asserted. The test waits two seconds after the release and passes if the late
        // answer raises nothing in that time.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
