package com.ixdelin.dream.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.SelectMethod.VendorMethodSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AccountsTestBase {

    @Test
    public void paymentMethodCardOpensThatMethodsRequests() {
        VendorMethodSelectActivity methods = next(clickTile("Payment Methods"), VendorMethodSelectActivity.class);
        RecyclerView cards = methods.findViewById(R.id.select_recycler);
        waitRows(cards, 3);
        assertEquals("Nagad", text(row(cards, 1), R.id.method_text));
        row(cards, 1).findViewById(R.id.click_lnr).performClick();
        MemberReportLoadActivity loader = next(methods, MemberReportLoadActivity.class);
        RecyclerView list = loader.findViewById(R.id.withdrawAcceptRecycler);
        waitRows(list, 4);
        assertEquals("Method : Nagad", text(row(list, 0), R.id.withdrawAcceptMethod));
    }

    @Test
    public void reportTilesOpenTheLoaderWithTheirCodes() {
        String[][] tiles = {{"Profile", "19", "Profile"}, {"Works View", "20", "Works View"},
                {"About Developers", "21", "About Developers"}, {"About Company", "22", "About Company"},
                {"Notice", "31", "Notice"}, {"Notification", "36", "Notification"}, {"Rank Gallery", "34", "Rank Gallery"},
                {"Tracking", "35", "Tracking"}, {"Matching List", "38", "Matching List"},
                {"Sales Report", "40", "Sales Report"}, {"Renew User", "41", "Renew User"}};
        for (String[] tile : tiles) {
            MainActivity main = clickTile(tile[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(tile[0], tile[1], intent.getStringExtra("FRGID"));
            MemberReportLoadActivity loader = next(intent, MemberReportLoadActivity.class);
            assertEquals(tile[2], loader.getSupportActionBar().getTitle().toString());
        }
    }
}
