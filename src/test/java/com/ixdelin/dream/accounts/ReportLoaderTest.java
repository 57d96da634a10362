/*
 * Tests that pages opened through MemberReportLoadActivity survive being recreated while a held
 * answer is pending, and that paged lists ask again for a page that failed. A test holds a route
 * with holdRoute, sometimes after replacing it with DROPPED so that the answer is a failure. It
 * then hands the release Runnable to turnAndAnswer, which recreates the activity, releases the
 * answer and loops until the new activity shows no progress dialog. Fragment views are looked up
 * again through view() after each turn, because the old ones belong to the destroyed activity.
 */
package com.ixdelin.dream.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.AccountsActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loader's pages when the screen turns while an answer is on its way, and paged lists whose
 * page failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportLoaderTest extends AccountsTestBase {

    /**
     * Route that throws on every request, so any answer through it is a failure.
     */
    private static final StubServer.Route DROPPED = form -> {
        throw new IllegalStateException("dropped");
    };

    /** Builds the loader page that the activity started last. */
    private static ActivityController<MemberReportLoadActivity> page(Activity from) {
        return Robolectric.buildActivity(MemberReportLoadActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static View view(ActivityController<MemberReportLoadActivity> page) {
        // The loader keeps its page as the fragment in fl_MemberReportLoad. After a recreate this
        // finds the new fragment's view instead of the destroyed one.
        return page.get().getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad).getView();
    }

    /**
     * Turns the page, lets the held answers go and runs the main looper until the new page has no
     * progress dialog up and a while more, so that the answer to the page that is gone arrives.
     */
    private static void turnAndAnswer(ActivityController<MemberReportLoadActivity> page, Runnable answer) {
        page.recreate();
        answer.run();
        // The wait cannot end before a full second has passed, which gives the answer to the
        // destroyed page time to arrive before the dialog check can end the wait.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end && !dialogUp(page.get()));
    }

    private static boolean dialogUp(Activity activity) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs are tied to an activity through their context's base context, so a dialog
            // left from the page before the turn does not count.
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == activity) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dropped page says so; scrolled up row by row and down to the bottom again, the list asks
     * the same page again.
     */
    private void failedPageAskedAgain(RecyclerView list, String route, int rows) {
        Runnable back = replaceRoute(route, DROPPED);
        // Touching the last row makes the list ask for the next page, which fails through DROPPED.
        row(list, count(list) - 1);
        waitToast("Something went wrong!");
        // The original route is put back before scrolling, so the repeated request can succeed.
        back.run();
        // Touching every row from the last back to the first and then paging down checks that the
        // failed page is asked again, not taken as the end of the list.
        for (int i = count(list) - 1; i >= 0; i--) {
            row(list, i);
        }
        nextPage(list, rows);
    }

    @Test
    public void aboutCompanyTurnedBeforeAFailedAnswer() {
        replaceRoute("getConpanyInfo", DROPPED);
        // The route is replaced first and held second, so the answer released after the turn is
        // the failure.
        Runnable answer = holdRoute("getConpanyInfo");
        turnAndAnswer(page(clickTile("About Company")), answer);
    }

    @Test
    public void aboutDevelopersTurnedBeforeItsAnswer() {
        Runnable answer = holdRoute("about");
        ActivityController<MemberReportLoadActivity> page = page(clickTile("About Developers"));
        turnAndAnswer(page, answer);
        waitRows(list(view(page), R.id.productList_recyclerview), 2);
    }

    @Test
    public void worksViewTurnedBeforeAFailedAnswer() {
        replaceRoute("getAdList", DROPPED);
        Runnable answer = holdRoute("getAdList");
        turnAndAnswer(page(clickTile("Works View")), answer);
    }

    @Test
    public void noticeTurnedBeforeAFailedAnswer() {
        replaceRoute("getNoticeData", DROPPED);
        Runnable answer = holdRoute("getNoticeData");
        turnAndAnswer(page(clickTile("Notice")), answer);
    }

    @Test
    public void renewUserTurnedWhileLoadingAndWhileRenewing() {
        Runnable answer = holdRoute("getMigrateProductList");
        ActivityController<MemberReportLoadActivity> page = page(clickTile("Renew User"));
        turnAndAnswer(page, answer);
        Spinner products = view(page).findViewById(R.id.spnrMigrateProductList);
        // The spinner counts as loaded once it has four entries. A held submitMigration then
        // repeats the turn while the migration is being sent.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 4);
        products.setSelection(2);
        answer = holdRoute("submitMigration");
        view(page).findViewById(R.id.migrateBtn).performClick();
        turnAndAnswer(page, answer);
    }

    @Test
    public void matchingListFailedPageAskedAgainAndTurnedAtTheEnd() {
        ActivityController<MemberReportLoadActivity> page = page(clickTile("Matching List"));
        RecyclerView list = list(view(page), R.id.matchingListRecycler);
        waitRows(list, 10);
        failedPageAskedAgain(list, "getMatchingList", 13);
        Runnable answer = holdRoute("getMatchingList");
        // Touching row 12, the last of 13, asks for the next page, whose answer stays held across
        // the turn.
        row(list, 12);
        turnAndAnswer(page, answer);
    }

    @Test
    public void acceptedWithdrawFailedPageAskedAgainAndTurnedAtTheEnd() {
        AccountsActivity accounts = next(clickTile("Transaction"), AccountsActivity.class);
        RecyclerView tiles = accounts.findViewById(R.id.dashBoardRecyclerAccounts);
        // The Accepted Withdraw tile is found by its title, not by its position.
        for (int i = 0; i < count(tiles); i++) {
            if ("Accepted Withdraw".equals(text(row(tiles, i), R.id.tv_row_HomeMenu_Title))) {
                row(tiles, i).performClick();
                break;
            }
        }
        ActivityController<MemberReportLoadActivity> page = page(accounts);
        RecyclerView list = list(view(page), R.id.acceptedWithdrawRecycler);
        waitRows(list, 10);
        failedPageAskedAgain(list, "getAcceptedAgentWithdraw", 11);
        Runnable answer = holdRoute("getAcceptedAgentWithdraw");
        row(list, 10);
        turnAndAnswer(page, answer);
    }
}
