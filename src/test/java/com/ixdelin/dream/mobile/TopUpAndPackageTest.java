/*
 * Covers the Top Up and Packages hubs and the paged reports embedded in the Top Up, Packages and
 * Mobile Banking hubs. A send fills its form and waits for the form to finish and start its hub
 * again, confirming through the popup where one is shown. It then compares member 101's wallet of
 * the matching type: 1 for top-up and 2 for packages. `pagesOf` and `failedPageAskedAgain` serve
 * the report tests; they find the report fragment by class and read rows from its
 * `topUpReportRecycler`, so every report fragment they are given must use that id. Routes are
 * replaced to drop a page request, or held so its answer arrives after the hub is recreated.
 */
package com.ixdelin.dream.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MobileBankingActivity;
import com.ixdelin.dream.activity.MobilePakageActivity;
import com.ixdelin.dream.activity.MobilePakageDetailsActivity;
import com.ixdelin.dream.activity.MobileTopupActivity;
import com.ixdelin.dream.activity.PakageBuyActivity;
import com.ixdelin.dream.activity.TopUpActivity;
import com.ixdelin.dream.fragments.MobileBankingReportFragment;
import com.ixdelin.dream.fragments.MobilePakageReportFragment;
import com.ixdelin.dream.fragments.TopupReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopUpAndPackageTest extends MobileTestBase {

    @Test
    public void topUpOfABangladeshNumber() {
        MobileTopupActivity hub = next(clickTile("Top Up"), MobileTopupActivity.class);
        clickRow(hub, R.id.flagRecycler, 1);
        TopUpActivity form = next(hub, TopUpActivity.class);
        assertEquals("Bangladesh Top Up", form.getSupportActionBar().getTitle().toString());
        TextView balance = form.findViewById(R.id.topupTotalBalance);
        // The top-up balance is the type-1 wallet, which starts at 2000.0.
        waitFor(() -> balance.getText().toString().equals("(Your current balance: 2000.0)"));

        type(form, R.id.topup_number, "01711555666");
        type(form, R.id.topup_amount, "100");
        type(form, R.id.topup_password, "secret1");
        ((Spinner) form.findViewById(R.id.topup_operator_spinner)).setSelection(1);
        form.findViewById(R.id.topup_send).performClick();
        // 100 with a 0.0 charge: 2000 - 100 = 1900.
        assertEquals("100.0 \u09F3 will deduct from your account with 0.0 \u09F3 charge!", confirmText());
        popup().findViewById(R.id.cofirmTopup).performClick();

        waitFor(form::isFinishing);
        assertEquals("Recharge request sent.", ShadowToast.getTextOfLatestToast());
        next(form, MobileTopupActivity.class);
        assertEquals(1900.0, wallet("1"), 0.001);
        JsonArray reports = server.table("mobile_reports");
        // The newest `mobile_reports` row carries the typed number, so the request reached the
        // server with it.
        assertEquals("01711555666", reports.get(reports.size() - 1).getAsJsonObject().get("Mobile").getAsString());
    }

    @Test
    public void packageBuyFromTheOperatorsList() {
        MobilePakageActivity hub = next(clickTile("Packages"), MobilePakageActivity.class);
        clickRow(hub, R.id.recycler_view_list_data, 2);
        MobilePakageDetailsActivity packages = next(hub, MobilePakageDetailsActivity.class);
        RecyclerView list = packages.findViewById(R.id.recycler_view_list);
        // This operator's list holds 3 packages; row 1 is the one priced 399.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        clickRow(packages, R.id.recycler_view_list, 1);

        PakageBuyActivity buy = next(packages, PakageBuyActivity.class);
        assertEquals("Package price: 399\u09F3", ((TextView) buy.findViewById(R.id.pakageBuyAmount)).getText().toString());
        TextView balance = buy.findViewById(R.id.pakageBuyBalance);
        waitFor(() -> balance.getText().toString().equals("(Your current balance: 1500.0)"));
        type(buy, R.id.pakageBuyNumber, "01711222333");
        type(buy, R.id.pakageBuyPassword, "secret1");
        // The package buy shows no confirm popup; send leads straight to the finished page.
        buy.findViewById(R.id.pakageBuySend).performClick();

        waitFor(buy::isFinishing);
        assertEquals("Package request sent.", ShadowToast.getTextOfLatestToast());
        next(buy, MobilePakageActivity.class);
        // 1500 - 399 = 1101.
        assertEquals(1101.0, wallet("2"), 0.001);
    }

    /** First page, next page when the last row shows, then "Reached the limit!". */
    private void pagesOf(String tile, Class<? extends AppCompatActivity> hubType, Class<? extends Fragment> report) {
        AppCompatActivity hub = next(clickTile(tile), hubType);
        Fragment fragment = null;
        // The report is picked by class among the hub's fragments, and the last match is kept.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (report.isInstance(f)) {
                fragment = f;
            }
        }
        RecyclerView list = fragment.getView().findViewById(R.id.topUpReportRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // No toast yet: the first page alone must not report the limit.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Showing row 9, the last of the first page, asks for the next page, which brings the
        // count to 12.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Reaching the new last row asks once more; that answer adds nothing and shows the limit
        // toast, and the count stays 12.
        list.scrollToPosition(11);
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
        // `Sl` counts from 1, so position 11 shows "Sl: 12".
        assertEquals("Sl: 12", ((TextView) last.itemView.findViewById(R.id.topupReportSL)).getText().toString());
        assertEquals("Amount: 50", ((TextView) last.itemView.findViewById(R.id.topupReportAmount)).getText().toString());
    }

    @Test
    public void topUpReportPages() {
        pagesOf("Top Up", MobileTopupActivity.class, TopupReportFragment.class);
    }

    @Test
    public void aFailedTopUpReportPageIsAskedAgain() {
        // Here the Top Up report list is found straight from the hub's view tree.
        RecyclerView list = next(clickTile("Top Up"), MobileTopupActivity.class).findViewById(R.id.topUpReportRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A null handler drops the page, and this report answers with "Error!". The throwing
        // handler in `failedPageAskedAgain` instead yields "Something went wrong!". `back`
        // restores the normal route.
        Runnable back = replaceRoute("getTopupReport", null);
        list.scrollToPosition(9);
        waitFor(() -> "Error!".equals(ShadowToast.getTextOfLatestToast()));
        back.run();
        // Up the list and down to its end again, as a finger does.
        list.scrollBy(0, -5000);
        waitFor(() -> true);
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 12 || "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        // Only the 12 rows pass; the limit toast merely ends the wait early.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void packageReportPages() {
        pagesOf("Packages", MobilePakageActivity.class, MobilePakageReportFragment.class);
    }

    @Test
    public void bankingReportPages() {
        pagesOf("Mobile Banking", MobileBankingActivity.class, MobileBankingReportFragment.class);
    }

    /**
     * A dropped page says so and is asked again when the list is scrolled up and down to the
     * bottom again; the answer past the end that comes after the hub turned goes to no screen.
     */
    private void failedPageAskedAgain(String tile, Class<? extends AppCompatActivity> hubType, Class<? extends Fragment> report) {
        // Kept as a controller so the hub can be recreated later.
        ActivityController<? extends AppCompatActivity> hub = Robolectric.buildActivity(hubType,
                shadowOf(clickTile(tile)).getNextStartedActivity()).setup();
        Fragment fragment = null;
        for (Fragment f : hub.get().getSupportFragmentManager().getFragments()) {
            if (report.isInstance(f)) {
                fragment = f;
            }
        }
        RecyclerView rows = fragment.getView().findViewById(R.id.topUpReportRecycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // A throwing handler stands for a dropped page.
        Runnable back = replaceRoute("getTopupReport", form -> {
            throw new IllegalStateException("dropped");
        });
        rows.scrollToPosition(9);
        waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        back.run();
        // Walking from 9 up to 0 and then back to 9 brings the last row into view again, which
        // asks for the failed page again.
        for (int i = 9; i >= 0; i--) {
            rows.scrollToPosition(i);
            waitFor(() -> true);
        }
        rows.scrollToPosition(9);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // The third request is held, so its answer comes only after `recreate`.
        Runnable answer = holdRoute("getTopupReport");
        rows.scrollToPosition(11);
        waitFor(() -> true);
        hub.recreate();
        answer.run();
        // There is no assert: the test passes if nothing fails during the second after the late
        // answer.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void packageReportAsksAFailedPageAgain() {
        failedPageAskedAgain("Packages", MobilePakageActivity.class, MobilePakageReportFragment.class);
    }

    @Test
    public void bankingReportAsksAFailedPageAgain() {
        failedPageAskedAgain("Mobile Banking", MobileBankingActivity.class, MobileBankingReportFragment.class);
    }
}
