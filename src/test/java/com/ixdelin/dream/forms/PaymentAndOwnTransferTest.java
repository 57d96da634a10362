/*
 * Drives two member forms under Robolectric and checks their effects in the tables of the `server`
 * field. The first form is the payment-account form. The second is the own-transfer form, reached
 * from the Transaction accounts screen. Each test raises the validation toasts one at a time, then
 * submits valid input through the confirm step and checks both the toast and the stored rows. The
 * offline test removes the active network before the form opens and expects a snackbar.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.AccountsActivity;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.MemberFormsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentAndOwnTransferTest extends FormsTestBase {

    @Test
    public void paymentAccountIsSavedPerMethod() {
        MemberFormLoadActivity form = card(R.id.cv_MemberForm_Payment);
        assertEquals("Payment", form.getSupportActionBar().getTitle().toString());
        // The password is right here, so the only fault left on submit is the payment method that
        // was never picked.
        type(form, R.id.et_Payment_Account, "01711000101");
        type(form, R.id.et_Payment_Password, "secret1");
        assertEquals("Please select a payment option.", clickToast(form, R.id.btn_Payment_Submit));
        // Spinner position 2 is the value that comes back as the saved `ID` of 2 in the row
        // checked at the end.
        select(form, R.id.spnr_Payment_Method, 2);
        type(form, R.id.et_Payment_Password, "nope");
        assertEquals("Password not matched", clickToast(form, R.id.btn_Payment_Submit));
        type(form, R.id.et_Payment_Password, "secret1");
        // A valid submit asks for confirmation first; the saved toast only comes after
        // `confirm()`.
        form.findViewById(R.id.btn_Payment_Submit).performClick();
        confirm();
        assertEquals("Payment account saved.", awaitToast());
        JsonObject saved = server.table("payment_accounts").get(0).getAsJsonObject();
        // The three stored fields are joined so one assert checks them: member 101 is jane, 2 is
        // the picked method, then the typed account.
        assertEquals("101/2/01711000101", saved.get("member").getAsString() + "/" + saved.get("ID").getAsString() + "/" + saved.get("Acc").getAsString());
    }

    /** Offline, the payment form says so and stays open. */
    @Test
    public void offlinePaymentFormSaysSo() {
        MemberFormsActivity forms = forms();
        // The network info is cleared before the tile is clicked, so the form has no active
        // network from its first check.
        shadowOf((ConnectivityManager) forms.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        forms.findViewById(R.id.cv_MemberForm_Payment).performClick();
        MemberFormLoadActivity form = next(forms, MemberFormLoadActivity.class);
        waitFor(() -> form.findViewById(R.id.snackbar_text) != null);
        assertEquals("(*_*) Internet connection problem!", text(form, R.id.snackbar_text));
        assertFalse(form.isFinishing());
    }

    @Test
    public void ownTransferMovesIncomeToShopWallet() {
        // Own Transfer sits two screens deep: the Transaction tile opens `AccountsActivity`, and
        // that screen's own tile list holds Own Transfer.
        AccountsActivity accounts = next(clickTile("Transaction"), AccountsActivity.class);
        clickTile(accounts.findViewById(R.id.dashBoardRecyclerAccounts), "Own Transfer");
        MemberFormLoadActivity form = next(accounts, MemberFormLoadActivity.class);
        assertEquals("Own Fund Transfer", form.getSupportActionBar().getTitle().toString());
        // The balance arrives asynchronously; waiting on the exact text also pins the starting
        // 5000.0.
        waitFor(() -> text(form, R.id.txt_WonTransfer_Balance).equals("Your Balance: 5000.0 $"));
        type(form, R.id.et_WonTransfer_Password, "secret1");
        // The password is right and the amount is still empty, so the amount check is the one that
        // fires.
        assertEquals("Amount not valid!", clickToast(form, R.id.btn_WonTransfer_Submit));
        type(form, R.id.et_WonTransfer_Amount, "6000");
        // 6000 is more than the 5000.0 balance.
        assertEquals("Insufficient balance!", clickToast(form, R.id.btn_WonTransfer_Submit));
        type(form, R.id.et_WonTransfer_Amount, "1500");
        type(form, R.id.et_WonTransfer_Password, "wrong");
        // With 1500 now valid, only the password is wrong.
        assertEquals("Password not matched", clickToast(form, R.id.btn_WonTransfer_Submit));
        type(form, R.id.et_WonTransfer_Password, "secret1");
        form.findViewById(R.id.btn_WonTransfer_Submit).performClick();
        confirm();
        assertEquals("Transfer successful.", awaitToast());
        // The page reloads its balance after the transfer: 5000 - 1500 = 3500, and the same 1500
        // shows up in member 101's `shop` field on the server.
        waitFor(() -> text(form, R.id.txt_WonTransfer_Balance).equals("Your Balance: 3500.0 $"));
        assertEquals(1500.0, server.find("wallets", "member", "101").get("shop").getAsDouble(), 0.001);
        // The transfer follows jane's 3 earlier own transfers in her transfer report.
        RecyclerView list = report("Transfer Report", R.id.rv_fundTransfer);
        // The report first shows 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // the pick of "Own Transfer", reported once as the spinner reports a user's pick
        Spinner type = list.getRootView().findViewById(R.id.spnr_FundTransferReport);
        AdapterView.OnItemSelectedListener picked = type.getOnItemSelectedListener();
        // Detaching the listener keeps `setSelection` from delivering a second selection, so the
        // filtered report is loaded only by the direct call below; position 1 is Own Transfer.
        type.setOnItemSelectedListener(null);
        type.setSelection(1);
        picked.onItemSelected(type, null, 1, 1);
        // The filtered report must show this transfer's 1500.
        assertEquals("Amount: 1500.0", text(lastRow(list, 4), R.id.tv_rowFundTransferRepo_Amount));
    }
}
