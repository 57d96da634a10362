/*
 * Tests sending PV from jane to a member picked in SearchUserActivity. Field errors come first,
 * the amount is checked against jane's balance, and a send moves PV between the two pv_accounts
 * rows. A second test opens the user search on its own and reads the id it returns.
 */
package com.ixdelin.dream.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.PvUploadActivity;
import com.ixdelin.dream.activity.SearchUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PvUploadTest extends SearchTestBase {

    @Test
    public void pvGoesToThePickedMember() {
        PvUploadActivity pv = next(clickTile("Upload PV"), PvUploadActivity.class);
        pv.findViewById(R.id.btnPvSend).performClick();
        // With both fields empty only the amount error is checked; the receiver error shows once
        // an amount is typed.
        assertEquals("Input PV", ((EditText) pv.findViewById(R.id.etPvAmount)).getError().toString());
        ((EditText) pv.findViewById(R.id.etPvAmount)).setText("1000");
        pv.findViewById(R.id.btnPvSend).performClick();
        assertEquals("Empty Field!", ((TextView) pv.findViewById(R.id.pvSendTo)).getError().toString());

        pv.findViewById(R.id.pvSendTo).performClick();
        // The pick is run by hand: the search is built from the started intent, whose FUNDTYPE is
        // "1", and its result is passed back to the PV screen.
        Intent pick = shadowOf(pv).getNextStartedActivity();
        assertEquals("1", pick.getStringExtra("FUNDTYPE"));
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, pick).setup().get();
        ((EditText) search.findViewById(R.id.et_searchUser)).setText("karim");
        search.findViewById(R.id.img_searchUser).performClick();
        clickRow(search, R.id.rv_searchUser, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(pv).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("Karim Hasan", text(pv, R.id.pvSendTo));

        // More than jane's 500 PV is refused and the screen stays.
        pv.findViewById(R.id.btnPvSend).performClick();
        // The refusal comes back from the server, so the test waits for the toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Insufficient PV.", ShadowToast.getTextOfLatestToast());
        assertFalse(pv.isFinishing());

        ((EditText) pv.findViewById(R.id.etPvAmount)).setText("100");
        pv.findViewById(R.id.btnPvSend).performClick();
        waitFor(pv::isFinishing);
        assertEquals("100 PV sent.", ShadowToast.getTextOfLatestToast());
        // Jane's 500 less 100 leaves 400; karim, 103, ends at 100.
        assertEquals(400, server.find("pv_accounts", "member", "101").get("pv").getAsInt());
        assertEquals(100, server.find("pv_accounts", "member", "103").get("pv").getAsInt());
    }

    @Test
    public void userSearchOpensWithNoResultWanted() {
        loginAsJane();
        // Built with no intent, as if not started for a result, yet a row click still finishes it
        // and sets the row's id, 104 for nadia.
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_searchUser)).setText("nadia");
        search.findViewById(R.id.img_searchUser).performClick();
        clickRow(search, R.id.rv_searchUser, 0);
        assertTrue(search.isFinishing());
        assertEquals("104", shadowOf(search).getResultIntent().getStringExtra("id"));
    }
}
