/*
 * Tests MainActivity with jane logged in through loginAsJane. Confirming logout in its dialog must
 * clear the session and open the login screen. The home tab must bring a tile's page back to the
 * home scroll view, with an empty back stack and the app title restored.
 */
package com.ixdelin.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.store.AppSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        loginAsJane();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.lnr_logut_white).performClick();
        // The logout click opens a dialog, and its lnr_ExistingUser choice must finish the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_ExistingUser).performClick();

        assertTrue(activity.isFinishing());
        AppSessionManager session = new AppSessionManager(activity);
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserDetails().get("userid"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeTabReturnsFromATilesPageToTheHomePage() {
        loginAsJane();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Member App", activity.getSupportActionBar().getTitle().toString());
        RecyclerView tiles = activity.findViewById(R.id.dashBoardRecyclerMain);
        // The tile at adapter position 18 opens the Settings page, which hides the home scroll
        // view and retitles the action bar.
        tiles.findViewHolderForAdapterPosition(18).itemView.performClick();
        waitFor(() -> activity.findViewById(R.id.scroll_MainHome).getVisibility() == View.GONE);
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());

        activity.findViewById(R.id.lnr_home_clr).performClick();
        waitFor(() -> activity.findViewById(R.id.scroll_MainHome).getVisibility() == View.VISIBLE);
        // The back stack must be empty, so going home leaves no tile page to return to.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Member App", activity.getSupportActionBar().getTitle().toString());
    }
}
