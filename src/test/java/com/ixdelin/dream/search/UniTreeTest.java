/*
 * Tests the Uni Tree page of MainActivity as jane. It covers the root's child rows, the profile
 * popup of a row and its re-root link, re-rooting at a member picked in SearchUserActivity, the
 * refusal of a member outside jane's line, and leaving the page while a tree request is held back
 * by the test server.
 */
package com.ixdelin.dream.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.SearchUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UniTreeTest extends SearchTestBase {

    @Test
    public void treeShowsProfilesAndReRoots() {
        MainActivity main = clickTile("Uni Tree");
        // mainUniUser is looked up on each try because the tree view comes in after the tile
        // click; its text names the current root.
        waitFor(() -> main.findViewById(R.id.mainUniUser) != null && text(main, R.id.mainUniUser).equals("jane"));
        assertEquals("Uni Tree", main.getSupportActionBar().getTitle().toString());
        // Jane's tree shows two child rows, rahim's one and karim's none, as the later checks
        // show.
        assertEquals(2, rows(main));

        clickRow(main, R.id.uniTreeRecycler, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_profile_Name) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Name: Rahim Uddin", popupText(popup, R.id.tv_popup_profile_Name));
        assertEquals("Refer ID: jane", popupText(popup, R.id.tv_popup_profile_ReferID));
        assertEquals("A Team Member: 1", popupText(popup, R.id.tv_popup_profile_LeftMember));
        // The team A and B points are joined into one string, 40/10, so one assert checks both.
        assertEquals("40/10", popupText(popup, R.id.tv_popup_profile_CurrentPointTeamA) + "/" + popupText(popup, R.id.tv_popup_profile_CurrentPointTeamB));
        // A row hides only when both of its sides are 0.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.lnr_popup_profile_CarryPoint).getVisibility());
        assertEquals("0/35", popupText(popup, R.id.tv_popup_profile_CarryPointTeamA) + "/" + popupText(popup, R.id.tv_popup_profile_CarryPointTeamB));
        // The popup's user tree row re-roots the tree at the profile shown.
        popup.findViewById(R.id.lnr_popup_profile_UserTree).performClick();
        waitFor(() -> text(main, R.id.mainUniUser).equals("rahim"));
        assertEquals(1, rows(main));

        search(main, "karim");
        waitFor(() -> text(main, R.id.mainUniUser).equals("karim"));
        assertEquals(0, rows(main));
        // An admin is outside jane's line.
        search(main, "salma");
        // Picking salma is refused by toast, and the root stays karim.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This member is not in your tree.", ShadowToast.getTextOfLatestToast());
        assertEquals("karim", text(main, R.id.mainUniUser));
    }

    @Test
    public void treeLeftBeforeASearchedMembersAnswer() {
        MainActivity main = clickTile("Uni Tree");
        waitFor(() -> main.findViewById(R.id.mainUniUser) != null && text(main, R.id.mainUniUser).equals("jane"));
        // holdRoute keeps back the getUniTree answer until go runs, so the answer arrives only
        // after the page was left and its closing transition has run.
        Runnable go = holdRoute("getUniTree");
        search(main, "salma");
        main.onBackPressed();
        // The page's closing transition runs out before the answer comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        go.run();
        // A fresh Uni Tree page must still reach jane as its root after the late answer for salma.
        MainActivity again = clickTile("Uni Tree");
        waitFor(() -> again.findViewById(R.id.mainUniUser) != null && text(again, R.id.mainUniUser).equals("jane"));
    }

    /**
     * Runs the search pick by hand: it opens SearchUserActivity from the intent the search icon
     * started, clicks the first hit for the name, and hands its result back to MainActivity with
     * RESULT_OK.
     */
    private static void search(MainActivity main, String user) {
        main.findViewById(R.id.uniTreeSearch).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, pick).setup().get();
        ((EditText) search.findViewById(R.id.et_searchUser)).setText(user);
        search.findViewById(R.id.img_searchUser).performClick();
        clickRow(search, R.id.rv_searchUser, 0);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    private static int rows(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.uniTreeRecycler)).getAdapter().getItemCount();
    }

    private static String popupText(Dialog popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }
}
