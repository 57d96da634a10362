/*
 * Exercises the withdraw page that `MainActivity` shows after its Withdraw tile, starting from
 * jane's 5000.0 balance. The tests cover calculate-then-confirm with its charge rows, and the
 * validation toasts of both buttons. They also cover the admin switch kept in the wallet's
 * `permission` field and opening the page offline. Reopening the page must not fill the method
 * spinner twice, and destroying the activity while both of the page's requests are held must go
 * without error. `withdrawPage` is the shared entry; it waits for the balance text before any
 * typing, because the page's views and balance appear asynchronously.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends FormsTestBase {

    /**
     * Waits for the view to exist as well as for its text, since the page is added after the click
     * and its balance comes from a request.
     */
    private MainActivity withdrawPage() {
        MainActivity main = clickTile("Withdraw");
        waitFor(() -> main.findViewById(R.id.txt_WithdrawForm_Balance) != null
                && text(main, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 5000.0 $"));
        assertEquals("Withdraw", main.getSupportActionBar().getTitle().toString());
        return main;
    }

    @Test
    public void withdrawIsCalculatedConfirmedAndSubmitted() {
        MainActivity main = withdrawPage();
        type(main, R.id.et_WithdrawForm_Amount, "1234");
        select(main, R.id.spnr_WithdrawForm_PaymentMtd, 1);
        type(main, R.id.et_WithdrawForm_Password, "secret1");
        // Calculate only reveals the calculation module; Confirm is the step that goes through the
        // dialog and sends.
        main.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnr_CalculationModule).getVisibility());
        // The charge rows show the charges, to the cent: 10% of 1234, then 2% of the 1110.6 left.
        assertEquals("123.4/22.21/1088.388", text(main, R.id.txt_WithdrawForm_RequestCharge) + "/"
                + text(main, R.id.txt_WithdrawForm_SystemCharge) + "/" + text(main, R.id.txt_WithdrawForm_NetWithdrawAble));

        main.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        assertEquals("Withdraw request sent.", awaitToast());
        // The balance drops by the full 1234 typed, not by the 1088.388 net: 5000 - 1234 = 3766.
        assertEquals(3766.0, balance("101"), 0.001);
        waitFor(() -> text(main, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 3766.0 $"));
        // After a successful request the calculation module is hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.lnr_CalculationModule).getVisibility());
    }

    @Test
    public void withdrawChecksPasswordMinimumMethodAndBalance() {
        MainActivity main = withdrawPage();
        type(main, R.id.et_WithdrawForm_Amount, "1000");
        type(main, R.id.et_WithdrawForm_Password, "wrong");
        // No method is picked yet, but the wrong password is what gets reported, so the password
        // is checked first.
        assertEquals("Password not matched", clickToast(main, R.id.btn_WithdrawForm_Calculate));

        type(main, R.id.et_WithdrawForm_Password, "secret1");
        // With the right password, the missing method becomes the next check.
        assertEquals("Please select a payment option.", clickToast(main, R.id.btn_WithdrawForm_Calculate));
        // "." is not a number; both buttons reject it, so Confirm validates the amount itself
        // rather than relying on an earlier Calculate.
        type(main, R.id.et_WithdrawForm_Amount, ".");
        assertEquals("Amount not valid!", clickToast(main, R.id.btn_WithdrawForm_Calculate));
        assertEquals("Amount not valid!", clickToast(main, R.id.btn_WithdrawForm_Confirm));

        type(main, R.id.et_WithdrawForm_Amount, "100");
        select(main, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        // 100 falls below the 500 minimum once a method is picked.
        assertEquals("Minimum withdraw amount is: 500", clickToast(main, R.id.btn_WithdrawForm_Calculate));

        type(main, R.id.et_WithdrawForm_Amount, "9000");
        // Confirm without Calculate still reaches the dialog; the balance check comes from the
        // answer after confirming, and the stored 5000.0 stays untouched.
        main.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        assertEquals("Not enough balance!", awaitToast());
        assertEquals(5000.0, balance("101"), 0.001);
    }

    @Test
    public void confirmTakesThePasswordAndTheAdminsSwitch() {
        // Logs in and clicks the tile here instead of using `withdrawPage`, because the same
        // `MainActivity` is needed later to press back and open the page again.
        MainActivity main = logIn("jane", "secret1");
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), "Withdraw");
        waitFor(() -> main.findViewById(R.id.txt_WithdrawForm_Balance) != null
                && text(main, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 5000.0 $"));
        type(main, R.id.et_WithdrawForm_Amount, "1000");
        select(main, R.id.spnr_WithdrawForm_PaymentMtd, 1);
        type(main, R.id.et_WithdrawForm_Password, "secret1");
        main.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // Calculate passed with the password; clearing it shows that Confirm checks the password
        // again and opens no dialog when it fails.
        type(main, R.id.et_WithdrawForm_Password, "");
        assertEquals("Password not matched", clickToast(main, R.id.btn_WithdrawForm_Confirm));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the admin stops withdraws; the page opened again allows neither button
        server.find("wallets", "member", "101").addProperty("permission", 1);
        // Leaving the page makes the next tile click reload the info, now with `permission` 1.
        main.onBackPressed();
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), "Withdraw");
        // The toast text is matched exactly as the app spells it.
        waitFor(() -> "Withrow inactive by Admin!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.findViewById(R.id.btn_WithdrawForm_Calculate).isEnabled());
        assertFalse(main.findViewById(R.id.btn_WithdrawForm_Confirm).isEnabled());
    }

    @Test
    public void offlineThePageOpensAndCalculateWaitsForTheInfo() {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network is removed after the activity is set up but before the tile click, so the
        // page itself opens offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), "Withdraw");
        waitFor(() -> main.findViewById(R.id.snackbar_text) != null);
        type(main, R.id.et_WithdrawForm_Amount, "1000");
        type(main, R.id.et_WithdrawForm_Password, "secret1");
        // The withdraw info never arrived, so Calculate ends in the generic failure toast.
        assertEquals("Something went wrong!", clickToast(main, R.id.btn_WithdrawForm_Calculate));
    }

    /** The tiles are hidden once a page shows; two quick taps open both pages, the second over the first. */
    @Test
    public void withdrawPageBackFromAnotherPageListsEachMethodOnce() {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecyclerMain);
        // Settings is clicked right after Withdraw, while its tile is still in the list.
        clickTile(tiles, "Withdraw");
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (text(tiles.getChildAt(i), R.id.tv_row_HomeMenu_Title).equals("Settings")) {
                tiles.getChildAt(i).performClick();
            }
        }
        // The Settings page is recognized by its backup phone number view.
        waitFor(() -> main.findViewById(R.id.lnr_goBackupPhoneNumber) != null);
        // back reaches the page once the withdraw page's loading dialogs are gone
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        main.onBackPressed();
        // Position 3 is the last of the 4 entries; a method list filled twice would hold more.
        select(main, R.id.spnr_WithdrawForm_PaymentMtd, 3);
        assertEquals(4, ((Spinner) main.findViewById(R.id.spnr_WithdrawForm_PaymentMtd)).getCount());
    }

    @Test
    public void leavingBeforeTheAnswerIsSafe() {
        // Both requests the page makes are held before login, so neither has answered when the
        // activity is destroyed.
        Runnable info = holdRoute("getWithdrawInfo");
        Runnable methods = holdRoute("getPaymentMethod");
        loginAsJane();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        clickTile(controller.get().findViewById(R.id.dashBoardRecyclerMain), "Withdraw");
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // The held answers are let through only after destroy, so they arrive with no live screen.
        info.run();
        methods.run();
        // There is no assert: the test passes if nothing fails while `waitFor` spends the next two
        // seconds.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
