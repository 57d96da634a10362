package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends FormsTestBase {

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
        main.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnr_CalculationModule).getVisibility());
        // The charge rows show the charges, to the cent: 10% of 1234, then 2% of the 1110.6 left.
        assertEquals("123.4/22.21/1088.388", text(main, R.id.txt_WithdrawForm_RequestCharge) + "/"
                + text(main, R.id.txt_WithdrawForm_SystemCharge) + "/" + text(main, R.id.txt_WithdrawForm_NetWithdrawAble));

        main.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        assertEquals("Withdraw request sent.", awaitToast());
        assertEquals(3766.0, balance("101"), 0.001);
        waitFor(() -> text(main, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 3766.0 $"));
        assertEquals(View.GONE, main.findViewById(R.id.lnr_CalculationModule).getVisibility());
    }

    @Test
    public void withdrawChecksPasswordMinimumMethodAndBalance() {
        MainActivity main = withdrawPage();
        type(main, R.id.et_WithdrawForm_Amount, "1000");
        type(main, R.id.et_WithdrawForm_Password, "wrong");
        assertEquals("Password not matched", clickToast(main, R.id.btn_WithdrawForm_Calculate));

        type(main, R.id.et_WithdrawForm_Password, "secret1");
        assertEquals("Please select a payment option.", clickToast(main, R.id.btn_WithdrawForm_Calculate));

        type(main, R.id.et_WithdrawForm_Amount, "100");
        select(main, R.id.spnr_WithdrawForm_PaymentMtd, 2);
        assertEquals("Minimum withdraw amount is: 500", clickToast(main, R.id.btn_WithdrawForm_Calculate));

        type(main, R.id.et_WithdrawForm_Amount, "9000");
        main.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        assertEquals("Not enough balance!", awaitToast());
        assertEquals(5000.0, balance("101"), 0.001);
    }
}
