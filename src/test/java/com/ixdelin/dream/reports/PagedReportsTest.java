/*
 * Checks the paged member reports, the fund transfer type spinner, the purchase details and help
 * line intents, retrying failed pages and closing a report before its answer arrives. Most tests
 * open a report by code and hand it to pages with the list id and 12, the row count they then read
 * from. Failure tests swap a server route with replaceRoute and run the returned Runnable to put
 * it back before retrying. holdRoute delays a route's answer until its Runnable runs.
 */
package com.ixdelin.dream.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.MemberReportsActivity;
import com.ixdelin.dream.activity.PurchaseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagedReportsTest extends ReportTestBase {

    @Test
    public void withdrawReport() {
        // Index 11 is the twelfth row, which comes from the second page.
        RecyclerView list = pages(open("05"), R.id.rv_WithdrawReport, 12);
        assertEquals("Request: 1050", text(list, 11, R.id.txt_rowWithdraw_ReqAmount));
        assertEquals("Method: bKash", text(list, 10, R.id.txt_rowWithdrawReport_Method));
        assertEquals("Date: 2026-10-12\nTime: 12:15", text(list, 11, R.id.txt_rowWithdrawReport_Date));
    }

    /** The first type shows its 12 rows; picking the second shows only its 3. */
    @Test
    public void fundTransferReportByType() {
        Fragment report = open("06");
        RecyclerView list = pages(report, R.id.rv_fundTransfer, 12);
        assertEquals("12", text(list, 11, R.id.tv_rowFundTransferRepo_SL));
        assertEquals("To: karim", text(list, 10, R.id.tv_rowFundTransferRepo_To));
        Spinner type = report.getView().findViewById(R.id.spnr_FundTransferReport);
        assertEquals(2, type.getCount());
        assertEquals("Own Transfer", type.getItemAtPosition(1));
        // the pick, reported once as the spinner reports a user's pick
        AdapterView.OnItemSelectedListener picked = type.getOnItemSelectedListener();
        type.setOnItemSelectedListener(null);
        type.setSelection(1);
        picked.onItemSelected(type, null, 1, 1);
        // The second type, "Own Transfer", has only 3 rows, so the list shrinks from 12 to 3.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Amount: 1200", text(list, 2, R.id.tv_rowFundTransferRepo_Amount));
    }

    @Test
    public void matchingReport() {
        Fragment report = open("07");
        RecyclerView list = pages(report, R.id.rv_matchingList, 12);
        assertEquals("Jane Roe", ((TextView) report.getView().findViewById(R.id.txt_MatchingRepoCompanyName)).getText().toString());
        assertEquals("AS LAST REFRESH: A CARRY: 3, B CARRY: 1, REST MATCHING: 2",
                ((TextView) report.getView().findViewById(R.id.txt_MatchingRepoHeadings)).getText().toString());
        // The total amount is checked on the twelfth row, the last one on the second page.
        assertEquals("800", text(list, 11, R.id.txt_rowMatchingTotalAmountTk));
    }

    @Test
    public void rePurchaseCommission() {
        RecyclerView list = pages(open("08"), R.id.rv_rePurchaseCommission, 12);
        assertEquals("From: rahim", text(list, 11, R.id.row_rePurchaseComm_From));
        assertEquals("Amount: 31", text(list, 11, R.id.row_rePurchaseComm_Amount));
    }

    @Test
    public void autoClub() {
        RecyclerView list = pages(open("09"), R.id.rv_autoClubList, 12);
        assertEquals("11", text(list, 10, R.id.txt_rowAutoClubSL));
        assertEquals("205", text(list, 11, R.id.txt_rowAutoClubAmountTk));
    }

    @Test
    public void productList() {
        RecyclerView list = pages(open("10"), R.id.rv_productList, 12);
        assertEquals("Code: P012", text(list, 11, R.id.tv_rowMLM_productlist_productCode));
        assertEquals("Price: 450 Tk", text(list, 11, R.id.tv_rowMLM_productlist_productPrice));
    }

    @Test
    public void agentCommission() {
        RecyclerView list = pages(open("13"), R.id.rv_agentCommission, 12);
        assertEquals("12", text(list, 11, R.id.incomeReportSL));
        assertEquals("nabil", text(list, 11, R.id.incomeReportUser));
        assertEquals("52", text(list, 11, R.id.incomeReportBonus));
    }

    @Test
    public void pipClub() {
        RecyclerView list = pages(open("16"), R.id.rv_pipClubList, 12);
        assertEquals("675", text(list, 11, R.id.txt_rowPIPClub_Amount));
    }

    /** The purchases page; a row opens its voucher's details. */
    @Test
    public void purchaseReport() {
        Fragment report = open("11");
        RecyclerView list = pages(report, R.id.rv_purchaseReport, 12);
        assertEquals("32", text(list, 11, R.id.tv_row_purchaseList_Point));
        // Clicking a purchase row starts PurchaseDetailsActivity with that row's voucher in the
        // "voucher" extra.
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent details = shadowOf(report.getActivity()).getNextStartedActivity();
        assertEquals(PurchaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("V20260012", details.getStringExtra("voucher"));
    }

    /** The help line filters the admins by name; a tap opens the mail to that admin. */
    @Test
    public void helpLineFilterAndMail() {
        Fragment report = open("17");
        RecyclerView list = report.getView().findViewById(R.id.rv_memberAdminList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) report.getView().findViewById(R.id.et_SearchAdmin)).setText("TAR");
        // The query "TAR" matches a name in mixed case, so the filter ignores case, cutting 2
        // admins to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Tarek Aziz", text(list, 0, R.id.tv_row_MemberAdminList_Name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent mail = shadowOf(report.getActivity()).getNextStartedActivity();
        assertEquals(ComposeMailActivity.class.getName(), mail.getComponent().getClassName());
        // The mail screen gets the action tag, the receiver's id, category and name from the
        // tapped admin.
        assertEquals("ADMINLIST", mail.getStringExtra("ACTIONIDENTY"));
        assertEquals("106", mail.getStringExtra("RECEIVERID"));
        assertEquals("admin", mail.getStringExtra("RECEIVERCATEGORY"));
        assertEquals("Tarek Aziz", mail.getStringExtra("RECEIVERNAME"));
    }

    /** A form the admin turned off is not listed; the report asks for the id of the form picked. */
    @Test
    public void fundTransferReportAfterAFormTurnedOff() {
        // Turning off type id 1 before the report opens leaves only "Own Transfer" in the spinner.
        // The list's 3 rows match that type's count in fundTransferReportByType, so the request
        // carries the type's id rather than its spinner position.
        server.find("fund_transfer_types", "id", "1").addProperty("on", "0");
        Fragment report = open("06");
        RecyclerView list = report.getView().findViewById(R.id.rv_fundTransfer);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("Own Transfer", ((Spinner) report.getView().findViewById(R.id.spnr_FundTransferReport)).getSelectedItem());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** A page that fails is asked again at the next bottom reach. */
    @Test
    public void aFailedPageIsAskedAgain() {
        // Each pair is a report code and its page route. lists holds the matching list ids at the
        // same index r.
        String[][] reports = {{"07", "getMatchingReport"}, {"05", "getWithdrawReport"}, {"06", "getFundTransferReport"}};
        int[] lists = {R.id.rv_matchingList, R.id.rv_WithdrawReport, R.id.rv_fundTransfer};
        for (int r = 0; r < reports.length; r++) {
            RecyclerView list = open(reports[r][0]).getView().findViewById(lists[r]);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            // A route that throws makes the second page fail, which the report shows as "Something
            // went wrong!".
            Runnable back = replaceRoute(reports[r][1], f -> {
                throw new IllegalStateException("no connection");
            });
            // The reset keeps a toast left from an earlier pass from satisfying the wait.
            ShadowToast.reset();
            list.scrollToPosition(9);
            waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
            back.run();
            // up to the top and down again, so the last row is drawn anew
            list.scrollBy(0, -10000);
            // Waiting for row 0 confirms the list is at the top before scrolling down, which
            // reaches the bottom again and asks for the page anew.
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.scrollBy(0, 10000);
            waitFor(() -> list.getAdapter().getItemCount() == 12);
        }
    }

    /** Closing a report before its failure comes leaves nothing to crash. */
    @Test
    public void leavingBeforeTheAnswerIsSafe() {
        // For code 06 the held route is getFundTransferMethods2, which is asked on opening, not
        // the page route used in the test above.
        String[][] reports = {{"07", "getMatchingReport"}, {"05", "getWithdrawReport"}, {"06", "getFundTransferMethods2"}};
        for (String[] report : reports) {
            replaceRoute(report[1], f -> {
                throw new IllegalStateException("no connection");
            });
            // The held failure is released only after the loader is destroyed, so the answer
            // arrives for a closed screen.
            Runnable release = holdRoute(report[1]);
            MemberReportsActivity menu = menu();
            menu.findViewById(CARDS[Integer.parseInt(report[0]) - 1]).performClick();
            ActivityController<MemberReportLoadActivity> loader = Robolectric.buildActivity(MemberReportLoadActivity.class,
                    shadowOf(menu).getNextStartedActivity()).setup();
            // Idling lets the loader send its request before it is paused, stopped and destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            loader.pause().stop().destroy();
            release.run();
            // Waits about 2 seconds so that any late callback runs inside the test; the test
            // passes when nothing throws.
            long end = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > end);
        }
    }
}
