package com.ixdelin.dream.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.MemberReportsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the report tests: open a report as jane from MainActivity's "Reports" tile through
 * the menu and the loader, page through a report list.
 */
abstract class ReportTestBase extends ServerTestBase {

    /** The card ids of the menu in FRGID order, "01" first. */
    static final int[] CARDS = {R.id.cv_MemberForm_Tree, R.id.cv_MemberForm_TeamInfo, R.id.cv_MemberForm_IncomeBalance,
            R.id.cv_MemberForm_Generation, R.id.cv_MemberForm_WithdrawReport, R.id.cv_MemberForm_FundTransferReport,
            R.id.cv_MemberForm_MatchingReport, R.id.cv_MemberForm_PurchaseCommission, R.id.cv_MemberForm_AutoClub,
            R.id.cv_MemberForm_ProductList, R.id.cv_MemberForm_PurchaseReport, R.id.cv_MemberForm_StockReport,
            R.id.cv_MemberForm_AgentComm, R.id.cv_MemberForm_AgentWithdraw, R.id.cv_MemberForm_MemberPayment,
            R.id.cv_MemberForm_PipClub, R.id.cv_MemberForm_AdminList, R.id.cv_MemberForm_GameReport};

    /** Logs jane in, clicks the "Reports" tile and waits for the menu's labels. */
    static MemberReportsActivity menu() {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecyclerMain);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            waitFor(() -> true);
            for (int j = 0; j < tiles.getChildCount(); j++) {
                View tile = tiles.getChildAt(j);
                if ("Reports".equals(((TextView) tile.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString())) {
                    tile.performClick();
                    MemberReportsActivity menu = next(main, MemberReportsActivity.class);
                    waitFor(() -> ((TextView) menu.findViewById(R.id.txt_MemberForm_GameReport)).getText().length() > 0);
                    return menu;
                }
            }
        }
        fail("No Reports tile");
        return null;
    }

    /** Opens the report of this code from the menu; returns the loader. */
    static MemberReportLoadActivity loader(String frgId) {
        MemberReportsActivity menu = menu();
        menu.findViewById(CARDS[Integer.parseInt(frgId) - 1]).performClick();
        return next(menu, MemberReportLoadActivity.class);
    }

    /** The report fragment of this code, shown by the loader. */
    static Fragment open(String frgId) {
        MemberReportLoadActivity loader = loader(frgId);
        waitFor(() -> loader.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad) != null);
        return loader.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad);
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the first page of 10 rows, shows the last row so the next page comes, then shows
     * the last again and expects "Reached the limit!" with the total unchanged. Returns the list.
     */
    static RecyclerView pages(Fragment report, int listId, int total) {
        RecyclerView list = report.getView().findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == total);
        list.scrollToPosition(total - 1);
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(total, list.getAdapter().getItemCount());
        waitFor(() -> list.findViewHolderForAdapterPosition(total - 1) != null);
        return list;
    }

    /** The text of a view of row i, which must be shown. */
    static String text(RecyclerView list, int i, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }
}
