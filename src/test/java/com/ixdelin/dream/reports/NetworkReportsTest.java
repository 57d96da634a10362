package com.ixdelin.dream.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkReportsTest extends ReportTestBase {

    /** Balance, income and expense of each account row, the totals summed by the server. */
    @Test
    public void accountStatus() {
        Fragment report = open("03");
        RecyclerView balance = report.getView().findViewById(R.id.rv_accountBlance);
        RecyclerView income = report.getView().findViewById(R.id.rv_incomeBlance);
        RecyclerView expense = report.getView().findViewById(R.id.rv_expenseBlance);
        waitFor(() -> balance.getAdapter().getItemCount() == 2 && expense.findViewHolderForAdapterPosition(1) != null);
        assertEquals("This Month", text(balance, 0, R.id.txt_rowIncomeBalance_Type));
        assertEquals("Income: 2700.0\nExpense: 270.0\nBalance: 2430.0", text(balance, 0, R.id.txt_rowIncomeBalance_Lines));
        assertEquals("Income: 16200.0\nExpense: 1620.0\nBalance: 14580.0", text(balance, 1, R.id.txt_rowIncomeBalance_Lines));
        assertTrue(text(income, 0, R.id.txt_rowIncomeBalance_Lines).contains("Matching Bonus: 200\n"));
        assertTrue(text(expense, 1, R.id.txt_rowIncomeBalance_Lines).startsWith("Service Charge: 120\nCharity Fund: 180\nWithdrawal: 240"));
    }

    /** Team A (the member's left leg) pages; Team B shows the right leg. */
    @Test
    public void teamTabs() {
        Fragment report = open("02");
        RecyclerView list = pages(report, R.id.rv_teamInfo, 14);
        assertEquals("User Name: polash", text(list, 13, R.id.tv_generationDetails_UserName));
        assertEquals("Full Name: Polash Hossain", text(list, 13, R.id.tv_generationDetails_FullName));
        report.getView().findViewById(R.id.txt_teamInfoReport_TeamB).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("User Name: salma", text(list, 0, R.id.tv_generationDetails_UserName));
        assertEquals(View.VISIBLE, report.getView().findViewById(R.id.view_teamInfoReport_TeamB).getVisibility());
        assertEquals(View.INVISIBLE, report.getView().findViewById(R.id.view_teamInfoReport_TeamA).getVisibility());
    }

    /** The generations by referral, then the first generation's members in pages. */
    @Test
    public void myTeamGenerations() {
        Fragment report = open("04");
        RecyclerView list = report.getView().findViewById(R.id.rv_generation);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Person: 12", text(list, 0, R.id.txt_row_Generaton_Person));
        assertEquals("Generation 3", text(list, 2, R.id.txt_row_Generaton_GenerationName));
        assertEquals("Person: 2", text(list, 2, R.id.txt_row_Generaton_Person));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pages(report, R.id.rv_generation, 12);
        assertEquals("User Name: babu", text(list, 11, R.id.tv_generationDetails_UserName));
    }
}
