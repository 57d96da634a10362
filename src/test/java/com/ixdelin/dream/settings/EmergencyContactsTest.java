/*
 * Drives the emergency-contact screen, opened from the Settings page of the main screen, by
 * filling its two fields and clicking its one save button. The helpers rebuild the list's layout
 * before each row lookup, and stored rows are counted through BridgeDatabaseAdapter. One test
 * covers add, update, cancel and delete together with the list's hide and show. The other covers
 * refused input and the cap of ten entries.
 */
package com.ixdelin.dream.settings;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.EmergencyContractEntry;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsTest extends SettingsTestBase {

    /**
     * Clicks the Settings item that opens the screen, then builds the activity from the intent
     * that MainActivity started.
     */
    private static EmergencyContractEntry openContacts() {
        MainActivity main = openMain();
        openSettings(main).findViewById(R.id.lnr_goEmergencyNumber).performClick();
        return next(main, EmergencyContractEntry.class);
    }

    /**
     * The same button saves a new entry or updates the selected one, depending on whether a row's
     * update action was tapped first.
     */
    private static void save(EmergencyContractEntry entry, String name, String phone) {
        ((EditText) entry.findViewById(R.id.et_UserName)).setText(name);
        ((EditText) entry.findViewById(R.id.et_UserNumber)).setText(phone);
        entry.findViewById(R.id.btn_saveNumber).performClick();
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no view holders, and the lookup
     * below would return null. Redoing it on each call picks up rows added since.
     */
    private static View row(EmergencyContractEntry entry, int i) {
        RecyclerView list = entry.findViewById(R.id.rv_numberList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addEditCancelAndDelete() {
        EmergencyContractEntry entry = openContacts();
        // An empty store on open shows this toast and keeps the list hidden.
        assertEquals("No contact number exist.", toast());
        assertEquals(View.GONE, entry.findViewById(R.id.rv_numberList).getVisibility());

        save(entry, " Amina Begum ", "01711000201");
        assertEquals(View.VISIBLE, entry.findViewById(R.id.rv_numberList).getVisibility());
        // The spaces around the typed name do not reach the shown row.
        assertEquals("Amina Begum", text(row(entry, 0), R.id.txt_userName));

        Button save = entry.findViewById(R.id.btn_saveNumber);
        // Tapping a row's update action switches the button to Update, and Cancel switches it
        // back. That is why the next save adds a second entry (count 2) instead of overwriting the
        // first.
        row(entry, 0).findViewById(R.id.lnr_updateEmergencyNumber).performClick();
        assertEquals("Update", save.getText().toString());
        entry.findViewById(R.id.btn_Cancel).performClick();
        assertEquals("Save", save.getText().toString());
        save(entry, "Rafiq Islam", "01811000202");
        assertEquals(2, new BridgeDatabaseAdapter(entry).emergencyNumberRowCount());

        row(entry, 0).findViewById(R.id.lnr_updateEmergencyNumber).performClick();
        // Row 0 is still the first contact saved, and entering update mode loads its number into
        // the field.
        assertEquals("01711000201", ((EditText) entry.findViewById(R.id.et_UserNumber)).getText().toString());
        // In update mode, save replaces the number, toasts, and returns the button to Save.
        save(entry, "Amina Begum", "01711999999");
        assertEquals("Updated successfully!", toast());
        assertEquals("Save", save.getText().toString());
        assertEquals("01711999999", text(row(entry, 0), R.id.txt_userPhoneNumber));

        // Each round deletes the top row, confirms the dialog, and idles the main looper so the
        // posted deletion runs. The count goes 2→1→0, after which the empty toast returns and the
        // list hides.
        for (int left = 1; left >= 0; left--) {
            row(entry, 0).findViewById(R.id.lnr_deleteEmergencyNumber).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, new BridgeDatabaseAdapter(entry).emergencyNumberRowCount());
        }
        assertEquals("No contact number exist.", toast());
        assertEquals(View.GONE, entry.findViewById(R.id.rv_numberList).getVisibility());
    }

    @Test
    public void shortInputAndAnEleventhContactAreRefused() {
        EmergencyContractEntry entry = openContacts();
        // A three-letter name and a nine-digit phone wrapped in spaces are both refused, and
        // nothing is stored.
        save(entry, "Ana", "01711000201");
        assertEquals("Please enter valid information.", toast());
        save(entry, "Amina Begum", " 017110002 ");
        assertEquals("Please enter valid information.", toast());
        assertEquals(0, new BridgeDatabaseAdapter(entry).emergencyNumberRowCount());

        // Ten entries with eleven-digit numbers ending 0–9 are accepted, the eleventh is refused
        // with a toast, and the count stays at 10.
        for (int i = 0; i < 10; i++) {
            save(entry, "Contact " + i, "0171100020" + i);
        }
        save(entry, "Contact 10", "01711000210");
        assertEquals("Maximum 10 entry allow.", toast());
        assertEquals(10, new BridgeDatabaseAdapter(entry).emergencyNumberRowCount());
    }
}
