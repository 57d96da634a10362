/*
 * Covers the Mobile Banking hub and its two send forms: row 1 of the flag list opens the
 * Bangladesh form, and row 0 opens the other-country form. A successful send shows a confirm popup
 * whose text gives the deducted total and charge. After the popup is confirmed, the form finishes
 * and starts the hub again, and member 101's type-3 wallet drops by that total. Bad input is
 * caught through field errors and toasts. A server answer stripped of its wallet field shows the
 * balance as null and blocks sending on both forms.
 */
package com.ixdelin.dream.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.BdMobileBankingActivity;
import com.ixdelin.dream.activity.MobileBankingActivity;
import com.ixdelin.dream.activity.OtherCountryBankActivity;
import com.ixdelin.dream.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankingTest extends MobileTestBase {

    private MobileBankingActivity hub() {
        return next(clickTile("Mobile Banking"), MobileBankingActivity.class);
    }

    /**
     * Waits for the 5000.0 balance, then fills receiver, number and password, leaving amount and
     * method to each test.
     */
    private BdMobileBankingActivity bangladeshForm() {
        MobileBankingActivity hub = hub();
        clickRow(hub, R.id.flagRecycler, 1);
        BdMobileBankingActivity form = next(hub, BdMobileBankingActivity.class);
        TextView balance = form.findViewById(R.id.totalBalanceBd);
        waitFor(() -> balance.getText().toString().equals("(Your current balance: 5000.0)"));
        type(form, R.id.receiver_name_another, "Karim");
        type(form, R.id.account_name_another, "01712000111");
        type(form, R.id.passwordBd, "secret1");
        return form;
    }

    @Test
    public void bangladeshMobileBankingTransfer() {
        BdMobileBankingActivity form = bangladeshForm();
        assertEquals("Bangladesh Mobile Banking", form.getSupportActionBar().getTitle().toString());
        type(form, R.id.amount_another, "1000");
        ((Spinner) form.findViewById(R.id.payment_method_spinner)).setSelection(1);
        form.findViewById(R.id.send_another).performClick();
        // 1000 typed plus the 10.0 charge gives the 1010.0 deducted.
        assertEquals("1010.0 \u09F3 will deduct from your account with 10.0 \u09F3 charge!", confirmText());
        popup().findViewById(R.id.cofirmTopup).performClick();

        waitFor(form::isFinishing);
        assertEquals("Transfer request sent.", ShadowToast.getTextOfLatestToast());
        // `next` fails unless the finished form started the hub.
        next(form, MobileBankingActivity.class);
        // The charge leaves the wallet too: 5000 - 1010 = 3990.
        assertEquals(3990.0, wallet("3"), 0.001);
    }

    @Test
    public void bangladeshFormRefusesBadInput() {
        BdMobileBankingActivity form = bangladeshForm();
        // The checks come in this order: empty amount, the 100 minimum, balance, then method. Each
        // one stops the send before any popup.
        form.findViewById(R.id.send_another).performClick();
        assertEquals("Enter your amount!", error(form, R.id.amount_another));

        type(form, R.id.amount_another, "50");
        form.findViewById(R.id.send_another).performClick();
        assertEquals("Min amount 100", error(form, R.id.amount_another));

        type(form, R.id.amount_another, "6000");
        form.findViewById(R.id.send_another).performClick();
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());

        type(form, R.id.amount_another, "1000");
        form.findViewById(R.id.send_another).performClick();
        assertEquals("Select a method!", ShadowToast.getTextOfLatestToast());
        // `popup()` is null because no dialog with the rate text was shown, and the wallet keeps
        // its 5000.0.
        assertNull(popup());
        assertEquals(5000.0, wallet("3"), 0.001);
    }

    @Test
    public void aBalanceWithoutWalletRefusesTheSend() {
        // The saved route still produces the normal answer; the replacement strips only `wallet`,
        // so the rest of the info still reaches the forms.
        StubServer.Route info = server.route("getTopupInfo2");
        replaceRoute("getTopupInfo2", f -> {
            JsonObject o = info.answer(f);
            o.remove("wallet");
            return o;
        });
        MobileBankingActivity hub = hub();
        clickRow(hub, R.id.flagRecycler, 1);
        BdMobileBankingActivity bd = next(hub, BdMobileBankingActivity.class);
        TextView bdBalance = bd.findViewById(R.id.totalBalanceBd);
        waitFor(() -> bdBalance.getText().toString().equals("(Your current balance: null)"));
        type(bd, R.id.amount_another, "1000");
        type(bd, R.id.passwordBd, "secret1");
        bd.findViewById(R.id.send_another).performClick();
        // A null balance fails the balance check even though 1000 is below the stored 5000.
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());

        // The same hub opens the other form, and the replaced route still applies there.
        clickRow(hub, R.id.flagRecycler, 0);
        OtherCountryBankActivity other = next(hub, OtherCountryBankActivity.class);
        TextView balance = other.findViewById(R.id.totalBalance);
        waitFor(() -> balance.getText().toString().equals("(Your current balance: null)"));
        type(other, R.id.amount, "100");
        type(other, R.id.passwordOther, "secret1");
        // Clearing the recorded toasts makes the next assert come from this send, not from the
        // Bangladesh one with the same text.
        ShadowToast.reset();
        other.findViewById(R.id.send).performClick();
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCountryBankTransfer() {
        MobileBankingActivity hub = hub();
        clickRow(hub, R.id.flagRecycler, 0);
        OtherCountryBankActivity form = next(hub, OtherCountryBankActivity.class);
        TextView balance = form.findViewById(R.id.totalBalance);
        waitFor(() -> balance.getText().toString().equals("(Your current balance: 5000.0)"));
        type(form, R.id.receiver_name, "Aminah");
        type(form, R.id.mobile_number, "60123456789");
        type(form, R.id.bank_name, "Maybank");
        type(form, R.id.branch_name, "Kuala Lumpur");
        type(form, R.id.account_name, "5140001234");
        type(form, R.id.amount, "100");
        type(form, R.id.passwordOther, "secret1");
        form.findViewById(R.id.send).performClick();
        // The popup, not the typed 100, gives what leaves the wallet: 2520.0, including a 20.0
        // charge.
        assertEquals("2520.0 \u09F3 will deduct from your account with 20.0 \u09F3 charge!", confirmText());
        popup().findViewById(R.id.cofirmTopup).performClick();

        waitFor(form::isFinishing);
        assertEquals("Transfer request sent.", ShadowToast.getTextOfLatestToast());
        next(form, MobileBankingActivity.class);
        // 5000 - 2520 = 2480.
        assertEquals(2480.0, wallet("3"), 0.001);
    }
}
