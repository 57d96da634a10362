/*
 * Tests the member forms opened through card() from FormsTestBase: a withdrawal through an agent
 * and a wallet transfer, each made as jane with a balance of 5000.0. Fields are filled with type
 * and select, and each validation toast is read with clickToast. An agent or receiver is chosen
 * with pick. After confirm, a test checks the toast, the server balance and the new last row of
 * the matching report. The withdrawal test then logs in as rahim to accept the request and checks
 * jane's report again.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberFormLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgentWithdrawAndTransferTest extends FormsTestBase {

    /**
     * Opens the Agent Withdraw card and waits until the balance line is filled, so no check runs
     * against a form that is still loading.
     */
    private MemberFormLoadActivity agentWithdraw() {
        MemberFormLoadActivity form = card(R.id.cv_MemberForm_AgentWithdraw);
        assertEquals("Agent Withdraw", form.getSupportActionBar().getTitle().toString());
        waitFor(() -> text(form, R.id.txt_WithdrawForm_Balance).equals("Your Balance: 5000.0 $"));
        return form;
    }

    @Test
    public void withdrawThroughAnAgent() {
        MemberFormLoadActivity form = agentWithdraw();
        type(form, R.id.et_WithdrawForm_Amount, "1000");
        select(form, R.id.spnr_WithdrawForm_PaymentMtd, 3);
        type(form, R.id.et_WithdrawForm_Password, "secret1");
        form.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // For 1000, the request charge is 100 and the system charge 9, leaving 1000 - 109 = 891.
        // The report later shows the combined 109 as the charge.
        assertEquals("100/9/891", text(form, R.id.txt_WithdrawForm_RequestCharge) + "/"
                + text(form, R.id.txt_WithdrawForm_SystemCharge) + "/" + text(form, R.id.txt_WithdrawForm_NetWithdrawAble));
        // Calculate works without an agent, but Confirm refuses until one is picked.
        assertEquals("Please select an agent.", clickToast(form, R.id.btn_WithdrawForm_Confirm));

        form.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        pick(form, "102", "Rahim Uddin");
        assertEquals("Rahim Uddin", text(form, R.id.tv_FundTransferOption_SendTo));
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        assertEquals("Withdraw request sent.", awaitToast());
        // jane's balance drops by the full 1000, not by the 891 net.
        assertEquals(4000.0, balance("101"), 0.001);
        // The request follows jane's 12 earlier ones in her withdraw report.
        View row = lastRow(report("Withdraw Report", R.id.rv_WithdrawReport), 13);
        assertEquals("Agent: rahim/Method: Bank Account/Charge: 109.0/Withdraw: 891.0", text(row, R.id.txt_rowWithdrawReport_ID) + "/"
                + text(row, R.id.txt_rowWithdrawReport_Method) + "/" + text(row, R.id.txt_rowWithdrawReport_Charge) + "/"
                + text(row, R.id.txt_rowWithdrawReport_WithdrawAmo));

        // rahim finds the request among those to accept, with jane's mobile as the account; she sees his answer.
        RecyclerView requests = report(logIn("rahim", "secret2"), "Agent Withdraw Accept", R.id.withdrawAcceptRecycler);
        // rahim has this one request to accept, read as the last of one row.
        View request = lastRow(requests, 1);
        assertEquals("Jane Roe/Method : Bank Account/Amount : 891.0/A/C : 01711000101", text(request, R.id.withdrawAcceptName) + "/"
                + text(request, R.id.withdrawAcceptMethod) + "/" + text(request, R.id.withdrawAcceptAmount) + "/"
                + text(request, R.id.withdrawAccepaccount));
        // rahim's accept must change the status on jane's own report row.
        request.findViewById(R.id.withdrawAcceptAccept).performClick();
        waitFor(() -> ShadowToast.showedToast("Withdraw accepted."));
        row = lastRow(report("Withdraw Report", R.id.rv_WithdrawReport), 13);
        assertEquals("Status: Accepted", text(row, R.id.txt_rowWithdrawReport_Status));
    }

    @Test
    public void agentWithdrawChecks() {
        MemberFormLoadActivity form = agentWithdraw();
        type(form, R.id.et_WithdrawForm_Amount, "400");
        type(form, R.id.et_WithdrawForm_Password, "secret");
        // With 400 and a wrong password, the password error comes first. A correct password then
        // reveals the 500 minimum.
        assertEquals("Password not matched", clickToast(form, R.id.btn_WithdrawForm_Calculate));
        type(form, R.id.et_WithdrawForm_Password, "secret1");
        assertEquals("Minimum withdraw amount is: 500", clickToast(form, R.id.btn_WithdrawForm_Calculate));
        type(form, R.id.et_WithdrawForm_Amount, "7000");
        // 7000 is more than the balance but is not refused here; only the missing payment option
        // is. The server refuses the amount later.
        assertEquals("Please select a payment option.", clickToast(form, R.id.btn_WithdrawForm_Calculate));
        select(form, R.id.spnr_WithdrawForm_PaymentMtd, 1);
        // A member who is no agent, then more than the balance: the server refuses both.
        form.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        pick(form, "101", "Jane Roe");
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        // jane is picked as her own agent, so the server refuses because she is no agent.
        assertEquals("Select an agent!", awaitToast());
        form.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        pick(form, "102", "Rahim Uddin");
        form.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        confirm();
        assertEquals("Not enough balance!", awaitToast());
    }

    @Test
    public void walletTransferToAnotherMember() {
        MemberFormLoadActivity form = card(R.id.cv_MemberForm_FundTransfer);
        assertEquals("Transfer Wallet", form.getSupportActionBar().getTitle().toString());
        waitFor(() -> text(form, R.id.txt_FundTransfer_Balance).equals("Your Balance: 5000.0 $"));
        type(form, R.id.et_FundTransferOption_Amount, "1200");
        type(form, R.id.et_FundTransferOption_Password, "secret1");
        // The checks come in this order: a missing receiver, then 5200 over the 5000 balance, then
        // a wrong password.
        assertEquals("Please select a receiver.", clickToast(form, R.id.btn_FundTransferOption_Submit));
        form.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        pick(form, "102", "Rahim Uddin");
        type(form, R.id.et_FundTransferOption_Amount, "5200");
        assertEquals("Insufficient balance!", clickToast(form, R.id.btn_FundTransferOption_Submit));
        type(form, R.id.et_FundTransferOption_Amount, "1200");
        type(form, R.id.et_FundTransferOption_Password, "secret2");
        assertEquals("Password not matched", clickToast(form, R.id.btn_FundTransferOption_Submit));
        type(form, R.id.et_FundTransferOption_Password, "secret1");
        form.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        confirm();
        assertEquals("Transfer successful.", awaitToast());
        // jane goes from 5000 to 3800, and rahim's 800 becomes 2000.
        waitFor(() -> text(form, R.id.txt_FundTransfer_Balance).equals("Your Balance: 3800.0 $"));
        assertEquals(2000.0, balance("102"), 0.001);
        // The transfer follows jane's 12 earlier wallet transfers in her transfer report.
        View row = lastRow(report("Transfer Report", R.id.rv_fundTransfer), 13);
        assertEquals("From: jane/To: rahim/Amount: 1200.0", text(row, R.id.tv_rowFundTransferRepo_From) + "/"
                + text(row, R.id.tv_rowFundTransferRepo_To) + "/" + text(row, R.id.tv_rowFundTransferRepo_Amount));
    }
}
