/*
 * Checks the member reports menu and the report loader it opens. The menu's labels and card
 * visibility come from the server's menu_reports table. The loader sets its title and fragment
 * from a report code, and some codes show only a layout. The binary tree test covers the member
 * icons, the profile popup, the placement intent, the joining form it opens and re-rooting by
 * search. Offline reports show a snackbar on their first load. The base class's open, menu and
 * loader helpers reach a fragment, the menu or the loader, and CARDS maps a two-digit code to its
 * menu card.
 */
package com.ixdelin.dream.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.MemberReportsActivity;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.fragments.members.AgentWithdrawReportFragment;
import com.ixdelin.dream.fragments.members.GamesReportFragment;
import com.ixdelin.dream.fragments.members.MemberPaymentFragment;
import com.ixdelin.dream.fragments.members.StockReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndTreeTest extends ReportTestBase {

    /** The server's labels name the cards; a "0" hides a card and its separator. */
    @Test
    public void menuShowsTheServersReports() {
        // The first menu row is changed before menu() builds the activity, so the menu that is
        // built afterwards reads the "0".
        server.table("menu_reports").get(0).getAsJsonObject().addProperty("Stock_Report", "0");
        MemberReportsActivity menu = menu();
        assertEquals("Re-Purchase Commission", ((TextView) menu.findViewById(R.id.txt_MemberForm_PurchaseCommission)).getText().toString());
        assertEquals("Help Line", ((TextView) menu.findViewById(R.id.txt_MemberForm_AdminList)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.cv_MemberForm_StockReport).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.view_MemberForm_StockReport).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cv_MemberForm_AgentComm).getVisibility());
    }

    /** "12", "14", "15" and "18" only show their layouts, under the loader's titles. */
    @Test
    public void layoutOnlyReports() {
        // Each case holds a report code, the title expected in the action bar and the class of the
        // fragment expected in the loader's frame.
        Object[][] cases = {{"12", "Stock Report", StockReportFragment.class}, {"14", "Agent Withdraw Report", AgentWithdrawReportFragment.class},
                {"15", "Member Payment", MemberPaymentFragment.class}, {"18", "Games", GamesReportFragment.class}};
        for (Object[] c : cases) {
            MemberReportLoadActivity loader = loader((String) c[0]);
            assertEquals(c[1], loader.getSupportActionBar().getTitle().toString());
            // Polled with waitFor rather than asserted at once, since the fragment may not yet be
            // in the frame when setup returns.
            waitFor(() -> ((Class<?>) c[2]).isInstance(loader.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad)));
        }
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from, read through its
     * Robolectric shadow, so tests can compare it with R.drawable constants.
     */
    private static int icon(Fragment tree, int id) {
        return shadowOf(((ImageView) tree.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Jane's tree: rahim on her hand A, her hand B free. A member's tap shows the profile popup;
     * the free place opens the joining form for it.
     */
    @Test
    public void treePopupAndPlacement() {
        // A drawable on the root image means the tree's answer has arrived and been drawn.
        Fragment tree = open("01");
        waitFor(() -> ((ImageView) tree.getView().findViewById(R.id.img_tree_one)).getDrawable() != null);
        // The root shows the female icon, the hand-A child the male icon and the free hand-B place
        // the empty icon.
        assertEquals(R.drawable.ic_user_female, icon(tree, R.id.img_tree_one));
        assertEquals(R.drawable.ic_user_male, icon(tree, R.id.img_tree_two));
        assertEquals(R.drawable.ic_tree_empty, icon(tree, R.id.img_tree_three));

        tree.getView().findViewById(R.id.img_tree_two).performClick();
        // Waits for a dialog that actually has the profile name view, since an earlier dialog
        // could otherwise satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_profile_Name) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Name: Rahim Uddin", ((TextView) popup.findViewById(R.id.tv_popup_profile_Name)).getText().toString());
        popup.findViewById(R.id.lnr_popup_profile_Cancel).performClick();

        tree.getView().findViewById(R.id.img_tree_three).performClick();
        // Clicking the empty place starts MemberFormLoadActivity. Its extras carry the loader
        // code, user type, parent id and hand for the new member.
        Intent join = shadowOf(tree.getActivity()).getNextStartedActivity();
        assertEquals(MemberFormLoadActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("01", join.getStringExtra("FRGID"));
        assertEquals("2", join.getStringExtra("USERTYPE"));
        assertEquals("101", join.getStringExtra("PLACEID"));
        assertEquals("B", join.getStringExtra("PLACEHAND"));
        MemberFormLoadActivity form = Robolectric.buildActivity(MemberFormLoadActivity.class, join).setup().get();
        // The form fills its placement field from the PLACEID extra, 101 here.
        waitFor(() -> form.findViewById(R.id.et_Join_PlacementUserID) != null);
        assertEquals("101", ((TextView) form.findViewById(R.id.et_Join_PlacementUserID)).getText().toString());
    }

    /** The search shows the picked member's tree; a member outside jane's tree is refused. */
    @Test
    public void treeSearchReRoots() {
        Fragment tree = open("01");
        waitFor(() -> ((ImageView) tree.getView().findViewById(R.id.img_tree_one)).getDrawable() != null);
        Activity loader = tree.getActivity();
        tree.getView().findViewById(R.id.binaryTreeSearch).performClick();
        // The search button starts SearchUserActivity for a result. The test then delivers that
        // result by hand with receiveResult.
        Intent search = shadowOf(loader).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());

        // Id 103 is outside the member's team, so the tree is not re-rooted and the refusal toast
        // is shown.
        shadowOf(loader).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("id", "103"));
        waitFor(() -> "This member is not in your team.".equals(ShadowToast.getTextOfLatestToast()));

        tree.getView().findViewById(R.id.binaryTreeSearch).performClick();
        search = shadowOf(loader).getNextStartedActivity();
        shadowOf(loader).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("id", "102"));
        // Once 102 is the root, its hand-B place is empty and it shows the male icon. Clicking
        // that place then sends PLACEID 102, the new root.
        waitFor(() -> icon(tree, R.id.img_tree_two) == R.drawable.ic_tree_empty);
        assertEquals(R.drawable.ic_user_male, icon(tree, R.id.img_tree_one));
        tree.getView().findViewById(R.id.img_tree_three).performClick();
        assertEquals("102", shadowOf(loader).getNextStartedActivity().getStringExtra("PLACEID"));
    }

    /** Offline, the reports say so on their first load. */
    @Test
    public void offlineReportsSaySo() {
        // Each code opens its card with no active network and expects the connection snackbar on
        // the loader.
        for (String frgId : new String[]{"03", "05", "07", "09"}) {
            MemberReportsActivity menu = menu();
            // The active network info is saved before being cleared and restored at the end of
            // each pass, so the next pass's menu starts online.
            ConnectivityManager network = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = network.getActiveNetworkInfo();
            shadowOf(network).setActiveNetworkInfo(null);
            // CARDS is indexed from zero, so code "03" clicks CARDS[2].
            menu.findViewById(CARDS[Integer.parseInt(frgId) - 1]).performClick();
            MemberReportLoadActivity loader = next(menu, MemberReportLoadActivity.class);
            waitFor(() -> loader.findViewById(R.id.snackbar_text) != null);
            assertEquals("(*_*) Internet connection problem!", ((TextView) loader.findViewById(R.id.snackbar_text)).getText().toString());
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }
}
