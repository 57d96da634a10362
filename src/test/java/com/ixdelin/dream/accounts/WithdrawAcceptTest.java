/*
 * Tests the withdraw-accept list and the accepted-withdrawals list against the stub server's
 * withdraw_requests table. acceptList hosts WithdrawAcceptFragment with a payment-method id
 * argument; null means no method is set and every pending request is listed. status reads a
 * request's Status straight from the server table, so accepting or cancelling is checked where it
 * is stored. The tests page with nextPage and pastTheEnd and expect accept and cancel to reload
 * the list from its first page.
 */
package com.ixdelin.dream.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.SelectMethod.VendorMethodSelectActivity;
import com.ixdelin.dream.fragments.AcceptedWithdrawFragment;
import com.ixdelin.dream.fragments.WithdrawAcceptFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WithdrawAcceptTest extends AccountsTestBase {

    private static RecyclerView acceptList(String methodId) {
        WithdrawAcceptFragment fragment = new WithdrawAcceptFragment();
        Bundle args = new Bundle();
        args.putString("Id", methodId);
        fragment.setArguments(args);
        return list(host(fragment).getView(), R.id.withdrawAcceptRecycler);
    }

    /**
     * Scans withdraw_requests for the given ID and returns its Status, or null when no request has
     * that ID.
     */
    private String status(String id) {
        for (JsonElement e : server.table("withdraw_requests")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return e.getAsJsonObject().get("Status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void withoutMethodListsEveryPendingRequestPaged() {
        RecyclerView list = acceptList(null);
        waitRows(list, 10);
        View first = row(list, 0);
        assertEquals("Karim Ahmed", text(first, R.id.withdrawAcceptName));
        // Rows start collapsed. Tapping the title expands a row, and method and amount are read
        // only once it is visible.
        assertEquals(View.GONE, first.findViewById(R.id.expandableLayout).getVisibility());
        first.findViewById(R.id.titleLayout).performClick();
        waitFor(() -> row(list, 0).findViewById(R.id.expandableLayout).getVisibility() == View.VISIBLE);
        assertEquals("Method : bKash", text(row(list, 0), R.id.withdrawAcceptMethod));
        assertEquals("Amount : 100", text(row(list, 0), R.id.withdrawAcceptAmount));
        // Twelve pending requests in all: ten on the first page and two on the next.
        nextPage(list, 12);
        pastTheEnd(list);
    }

    @Test
    public void acceptAndCancelReloadFromTheFirstPage() {
        RecyclerView list = acceptList(null);
        waitRows(list, 10);
        nextPage(list, 12);
        pastTheEnd(list);

        // The list is first paged to its end, so the accept must reset it to the first page.
        row(list, 0).findViewById(R.id.withdrawAcceptAccept).performClick();
        waitToast("Withdraw accepted.");
        RecyclerView reloaded = list;
        waitRows(reloaded, 10);
        // With request 501 accepted, eleven stay pending: ten fill the reloaded first page and
        // Salma Begum is now on top.
        assertEquals("Accepted", status("501"));
        assertEquals("Salma Begum", text(row(reloaded, 0), R.id.withdrawAcceptName));
        // The offset starts again at 0, so the next page holds the one request left.
        nextPage(reloaded, 11);

        // The cancel leaves ten, so one page holds them all and Rafiq Islam moves to the top.
        row(reloaded, 0).findViewById(R.id.withdrawAcceptCancel).performClick();
        waitToast("Withdraw cancelled.");
        waitRows(reloaded, 10);
        assertEquals("Cancelled", status("502"));
        assertEquals("Rafiq Islam", text(row(reloaded, 0), R.id.withdrawAcceptName));
    }

    @Test
    public void acceptTurnedBeforeItsAnswer() {
        VendorMethodSelectActivity methods = next(clickTile("Payment Methods"), VendorMethodSelectActivity.class);
        RecyclerView cards = list(methods.getWindow().getDecorView(), R.id.select_recycler);
        waitRows(cards, 3);
        // The second method card opens the accept list for that method, which holds four requests.
        row(cards, 1).findViewById(R.id.click_lnr).performClick();
        ActivityController<MemberReportLoadActivity> loader = Robolectric.buildActivity(MemberReportLoadActivity.class,
                shadowOf(methods).getNextStartedActivity()).setup();
        RecyclerView list = loader.get().findViewById(R.id.withdrawAcceptRecycler);
        waitRows(list, 4);
        Runnable go = holdRoute("submitWithdrawAccept");
        row(list, 0).findViewById(R.id.withdrawAcceptAccept).performClick();
        // The accept's answer is held across a recreate, and the new activity's list must show the
        // three requests left.
        loader.recreate();
        go.run();
        waitRows(list(loader.get().getWindow().getDecorView(), R.id.withdrawAcceptRecycler), 3);
    }

    @Test
    public void acceptedWithdrawalsPaged() {
        RecyclerView list = list(host(new AcceptedWithdrawFragment()).getView(), R.id.acceptedWithdrawRecycler);
        waitRows(list, 10);
        View first = row(list, 0);
        assertEquals("Name: Kamal Uddin", text(first, R.id.acceptWithdrawName));
        assertEquals("Withdraw: 1300", text(first, R.id.acceptWithdrawAmount));
        assertEquals("Method: bKash", text(first, R.id.acceptWithdrawMethod));
        assertEquals("Status: Cancelled", text(first, R.id.acceptWithdrawStatus));
        // Eleven accepted or cancelled withdrawals: ten on the first page and one on the next.
        nextPage(list, 11);
        pastTheEnd(list);
    }
}
