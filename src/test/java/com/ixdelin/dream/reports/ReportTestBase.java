package com.ixdelin.dream.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.fragments.members.AdminListFragment;
import com.ixdelin.dream.fragments.members.AgentCommissionFragment;
import com.ixdelin.dream.fragments.members.AutoClubFragment;
import com.ixdelin.dream.fragments.members.FundTransferReportFragment;
import com.ixdelin.dream.fragments.members.GenerationFragment;
import com.ixdelin.dream.fragments.members.IncomeBalanceFragment;
import com.ixdelin.dream.fragments.members.MatchingReportFragment;
import com.ixdelin.dream.fragments.members.PIPClubFragment;
import com.ixdelin.dream.fragments.members.ProductListFragment;
import com.ixdelin.dream.fragments.members.PurchaseReportFragment;
import com.ixdelin.dream.fragments.members.RePurchaseCommissionFragment;
import com.ixdelin.dream.fragments.members.TeamInfoFragment;
import com.ixdelin.dream.fragments.members.WithdrawReportFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the report tests: open a report as jane, page through a report list.
 */
abstract class ReportTestBase extends ServerTestBase {

    /** Logs jane in and shows the report of this code in MainActivity's page container. */
    static Fragment open(String frgId) {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment;
        switch (frgId) {
            case "02": fragment = new TeamInfoFragment(); break;
            case "03": fragment = new IncomeBalanceFragment(); break;
            case "04": fragment = new GenerationFragment(); break;
            case "05": fragment = new WithdrawReportFragment(); break;
            case "06": fragment = new FundTransferReportFragment(); break;
            case "07": fragment = new MatchingReportFragment(); break;
            case "08": fragment = new RePurchaseCommissionFragment(); break;
            case "09": fragment = new AutoClubFragment(); break;
            case "10": fragment = new ProductListFragment(); break;
            case "11": fragment = new PurchaseReportFragment(); break;
            case "17": fragment = new AdminListFragment(); break;
            case "13": fragment = new AgentCommissionFragment(); break;
            default: fragment = new PIPClubFragment(); break;
        }
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_MainContainer, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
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
