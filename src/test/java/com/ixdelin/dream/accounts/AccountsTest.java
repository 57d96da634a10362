/*
 * Robolectric tests of the Transaction screen and nearby dashboard tiles, run as a logged-in
 * member against the test server that ServerTestBase starts for each test. Each check clicks a
 * tile through the helpers of AccountsTestBase and reads the intent it started. It then either
 * asserts the target activity class and its FRGID extra, or builds that activity and waits for
 * server-filled rows before reading their text.
 */
package com.ixdelin.dream.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.AccountsActivity;
import com.ixdelin.dream.activity.BalanceActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.SelectMethod.VendorMethodSelectActivity;
import com.ixdelin.dream.fragments.members.IncomeBalanceFragment;
import com.ixdelin.dream.fragments.members.ShopBalanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AccountsTestBase {

    /**
     * Builds a fresh MainActivity, clicks its Transaction tile and builds the AccountsActivity it
     * started; every call starts over from login.
     */
    private static AccountsActivity accounts() {
        return next(clickTile("Transaction"), AccountsActivity.class);
    }

    /** Clicks the Accounts tile with this title and returns the intent it started. */
    private static Intent tile(AccountsActivity accounts, String title) {
        // Walks the rows by adapter position through row, which scrolls each one into view, so
        // tiles below the screen are found too.
        RecyclerView tiles = accounts.findViewById(R.id.dashBoardRecyclerAccounts);
        for (int i = 0; i < count(tiles); i++) {
            if (title.equals(text(row(tiles, i), R.id.tv_row_HomeMenu_Title))) {
                row(tiles, i).performClick();
                // getNextStartedActivity removes the intent it returns, so each call sees only the
                // intent its own click started.
                return shadowOf(accounts).getNextStartedActivity();
            }
        }
        throw new AssertionError("No tile " + title);
    }

    @Test
    public void transactionTilesOpenTheirScreens() {
        AccountsActivity accounts = accounts();
        assertEquals("Transaction", accounts.getSupportActionBar().getTitle().toString());
        // Each entry is a tile title, the expected activity class name and the expected FRGID; for
        // example, Withdraw Report must start MemberReportLoadActivity with FRGID 05.
        String[][] routes = {
                {"Payment Settings", MemberFormLoadActivity.class.getName(), "02"},
                {"Income Balance Withdraw", MemberFormLoadActivity.class.getName(), "03"},
                {"Withdraw Report", MemberReportLoadActivity.class.getName(), "05"},
                {"Agent Withdraw Accept", MemberReportLoadActivity.class.getName(), "33"},
                {"Accepted Withdraw", MemberReportLoadActivity.class.getName(), "39"},
                {"Own Transfer", MemberFormLoadActivity.class.getName(), "30"},
                {"Transfer Wallet", MemberFormLoadActivity.class.getName(), "04"},
                {"Transfer Report", MemberReportLoadActivity.class.getName(), "06"}};
        for (String[] route : routes) {
            Intent intent = tile(accounts, route[0]);
            // The tile title is the assertion message, so a failure names the tile that routed
            // wrongly.
            assertEquals(route[0], route[1], intent.getComponent().getClassName());
            assertEquals(route[0], route[2], intent.getStringExtra("FRGID"));
        }
        // Account Status is checked for its class only; it carries no FRGID check here.
        assertEquals(BalanceActivity.class.getName(), tile(accounts, "Account Status").getComponent().getClassName());
    }

    @Test
    public void accountStatusShowsBothBalancesInTabs() {
        BalanceActivity balance = next(tile(accounts(), "Account Status"), BalanceActivity.class);
        ViewPager pager = balance.findViewById(R.id.vp_balance);
        assertEquals("Account Status", pager.getAdapter().getPageTitle(0));
        assertEquals("Shop Balance", pager.getAdapter().getPageTitle(1));
        // Waits until the first tab's fragment is attached before moving to the second tab.
        waitFor(() -> balance.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IncomeBalanceFragment));
        pager.setCurrentItem(1);
        // The second tab's fragment appears only after setCurrentItem(1), and the lookup below
        // relies on this wait.
        waitFor(() -> balance.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShopBalanceFragment));
        ShopBalanceFragment shop = (ShopBalanceFragment) balance.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopBalanceFragment).findFirst().get();
        RecyclerView wallet = list(shop.getView(), R.id.rv_accountBlance);
        waitRows(wallet, 1);
        assertEquals("Shop Wallet", text(row(wallet, 0), R.id.txt_rowIncomeBalance_Type));
        // The numbers agree: 1650.0 income minus 525.0 expense gives the 1125.0 balance, each
        // printed as a double.
        assertEquals("Income: 1650.0\nExpense: 525.0\nBalance: 1125.0", text(row(wallet, 0), R.id.txt_rowIncomeBalance_Lines));
    }

    @Test
    public void paymentMethodCardOpensThatMethodsRequests() {
        VendorMethodSelectActivity methods = next(clickTile("Payment Methods"), VendorMethodSelectActivity.class);
        RecyclerView cards = methods.findViewById(R.id.select_recycler);
        // There are three method cards; the test uses the second.
        waitRows(cards, 3);
        assertEquals("Nagad", text(row(cards, 1), R.id.method_text));
        // The click goes to the card's click_lnr view, not to the row itself.
        row(cards, 1).findViewById(R.id.click_lnr).performClick();
        MemberReportLoadActivity loader = next(methods, MemberReportLoadActivity.class);
        RecyclerView list = loader.findViewById(R.id.withdrawAcceptRecycler);
        waitRows(list, 4);
        // The request list shows the method of the card that was clicked, prefixed with its label.
        assertEquals("Method : Nagad", text(row(list, 0), R.id.withdrawAcceptMethod));
    }

    @Test
    public void reportTilesOpenTheLoaderWithTheirCodes() {
        // Each entry is a tile title, the FRGID expected on its intent, and the action bar title
        // the loader shows for it.
        String[][] tiles = {{"Profile", "19", "Profile"}, {"Works View", "20", "Works View"},
                {"About Developers", "21", "About Developers"}, {"About Company", "22", "About Company"},
                {"Notice", "31", "Notice"}, {"Notification", "36", "Notification"}, {"Rank Gallery", "34", "Rank Gallery"},
                {"Tracking", "35", "Tracking"}, {"Matching List", "38", "Matching List"},
                {"Sales Report", "40", "Sales Report"}, {"Renew User", "41", "Renew User"}};
        for (String[] tile : tiles) {
            // clickTile builds a new MainActivity for every tile, so one tile's intent never leaks
            // into the next check.
            MainActivity main = clickTile(tile[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(tile[0], tile[1], intent.getStringExtra("FRGID"));
            MemberReportLoadActivity loader = next(intent, MemberReportLoadActivity.class);
            assertEquals(tile[2], loader.getSupportActionBar().getTitle().toString());
        }
    }
}
