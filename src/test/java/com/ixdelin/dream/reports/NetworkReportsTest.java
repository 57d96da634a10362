/*
 * Checks the account, team and generation reports opened in the report loader. Each test opens a
 * fragment by its code, waits for its lists to fill from the stub server and reads row text
 * through the shared row and text helpers. Team and generation lists end with the "Reached the
 * limit!" toast, which marks the end of the data.
 */
package com.ixdelin.dream.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkReportsTest extends ReportTestBase {

    /** Balance, income and expense of each account row, the totals summed by the server. */
    @Test
    public void accountStatus() {
        Fragment report = open("03");
        RecyclerView balance = report.getView().findViewById(R.id.rv_accountBlance);
        RecyclerView income = report.getView().findViewById(R.id.rv_incomeBlance);
        RecyclerView expense = report.getView().findViewById(R.id.rv_expenseBlance);
        // Also waits for expense row 1 to be bound, since the three lists fill separately and the
        // later assertions read that row.
        waitFor(() -> balance.getAdapter().getItemCount() == 2 && expense.findViewHolderForAdapterPosition(1) != null);
        assertEquals("This Month", text(balance, 0, R.id.txt_rowIncomeBalance_Type));
        // Balance is income minus expense: 2700 - 270 = 2430 this month, and 16200 - 1620 = 14580
        // in the second row.
        assertEquals("Income: 2700.0\nExpense: 270.0\nBalance: 2430.0", text(balance, 0, R.id.txt_rowIncomeBalance_Lines));
        assertEquals("Income: 16200.0\nExpense: 1620.0\nBalance: 14580.0", text(balance, 1, R.id.txt_rowIncomeBalance_Lines));
        assertTrue(text(income, 0, R.id.txt_rowIncomeBalance_Lines).contains("Matching Bonus: 200\n"));
        assertTrue(text(expense, 1, R.id.txt_rowIncomeBalance_Lines).startsWith("Service Charge: 120\nCharity Fund: 180\nWithdrawal: 240"));
    }

    /** Team A is the line of jane's first referral, team B the other lines; each ends with the limit. */
    @Test
    public void teamTabs() {
        Fragment report = open("02");
        assertEquals("Sample Network Ltd", ((TextView) report.getView().findViewById(R.id.txt_teamInfo_CompanyName)).getText().toString());
        RecyclerView list = report.getView().findViewById(R.id.rv_teamInfo);
        // Team A holds 2 members. Scrolling to the last row asks for more, gets the limit toast,
        // and the count stays at 2.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Full Name: Nadia Islam", text(list, 1, R.id.tv_generationDetails_FullName));
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("User Name: rahim", text(list, 0, R.id.tv_generationDetails_UserName));
        // The toast is reset so the wait below can only be met by team B's own limit toast.
        ShadowToast.reset();
        report.getView().findViewById(R.id.txt_teamInfoReport_TeamB).performClick();
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("User Name: karim", text(list, 0, R.id.tv_generationDetails_UserName));
        // The underline view moves to the selected tab: B's becomes visible and A's invisible.
        assertEquals(View.VISIBLE, report.getView().findViewById(R.id.view_teamInfoReport_TeamB).getVisibility());
        assertEquals(View.INVISIBLE, report.getView().findViewById(R.id.view_teamInfoReport_TeamA).getVisibility());
    }

    /** The generations by sponsor, then a generation's members until the limit. */
    @Test
    public void myTeamGenerations() {
        Fragment report = open("04");
        RecyclerView list = report.getView().findViewById(R.id.rv_generation);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Person: 2", text(list, 0, R.id.txt_row_Generaton_Person));
        assertEquals("Generation 2", text(list, 1, R.id.txt_row_Generaton_GenerationName));
        assertEquals("Person: 1", text(list, 1, R.id.txt_row_Generaton_Person));
        // Clicking generation 1, which shows "Person: 2", replaces the list with that generation's
        // members. The list then holds exactly 2 rows before the limit toast.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("User Name: karim", text(list, 1, R.id.tv_generationDetails_UserName));
    }
}
