/*
 * Tests the mail flows as jane, sender id 101. It covers composing to a searched member, mailing
 * an admin from the Help Line list and its text filter, that filter racing a scroll, and replying
 * to and forwarding an inbox mail. Each flow ends in ComposeMailActivity through
 * SearchTestBase.send. assertMail reads the last row of the server's mails table, which starts
 * with one mail, so a successful send brings its size to 2.
 */
package com.ixdelin.dream.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.ThreadedFilter;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MailDetailsActivity;
import com.ixdelin.dream.activity.MemberAdminListActivity;
import com.ixdelin.dream.activity.SearchActivity;
import com.ixdelin.dream.activity.SearchDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MailTest extends SearchTestBase {

    @Test
    public void mailToAFoundMemberCarriesItsCategory() {
        // Submitting "kar" and taking the first hit picks Karim Hasan, id 103, so the stored
        // receiver category is member.
        SearchActivity search = next(clickTile("Search"), SearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("kar", true);
        clickRow(search, R.id.search_list_recyclerview, 0);
        SearchDetailsActivity details = next(search, SearchDetailsActivity.class);
        details.findViewById(R.id.fab).performClick();
        ComposeMailActivity compose = next(details, ComposeMailActivity.class);
        assertEquals("Karim Hasan", text(compose, R.id.txt_composeMail_SendTo));
        send(compose, "Meeting", "See you at ten.");
        // The wait on the table size comes before assertMail so the send's server call has
        // finished first.
        waitFor(() -> server.table("mails").size() == 2);
        assertMail("103", "member", "Meeting", "See you at ten.");
        assertEquals("Message sent Successfully..", dialogMessage());
    }

    @Test
    public void helpLineMailsTheTappedAdmin() {
        MemberAdminListActivity admins = next(clickTile("Help Line"), MemberAdminListActivity.class);
        // The Help Line lists two admins; typing "tar" narrows the list to Tarek Aziz, id 106, who
        // is sent with category admin.
        waitFor(() -> count(admins, R.id.rv_memberAdminList) == 2);
        ((EditText) admins.findViewById(R.id.et_SearchAdmin)).setText("tar");
        waitFor(() -> count(admins, R.id.rv_memberAdminList) == 1);
        clickRow(admins, R.id.rv_memberAdminList, 0);
        ComposeMailActivity compose = next(admins, ComposeMailActivity.class);
        assertEquals("Tarek Aziz", text(compose, R.id.txt_composeMail_SendTo));
        send(compose, "Card", "My card is lost.");
        waitFor(() -> server.table("mails").size() == 2);
        assertMail("106", "admin", "Card", "My card is lost.");
    }

    /**
     * Config applies the ThreadedFilter shadow to this test only; the test then scrolls the list
     * between typing and the filter's result, and checks that the one matching row still shows and
     * opens the right compose screen.
     */
    @Test
    @Config(shadows = ThreadedFilter.class)
    public void helpLineSearchTypedWhileTheListScrolls() throws InterruptedException {
        // Twenty more admins, so the list runs past the screen.
        for (int i = 0; i < 20; i++) {
            // Each copy is a deep copy of the profile at index 4, one of the admins, given a new
            // id from 90 to 919, a user and a name. None of them matches "tar", and the list grows
            // from 2 to 22.
            JsonObject admin = server.table("profiles").get(4).getAsJsonObject().deepCopy();
            admin.addProperty("id", "9" + i);
            admin.addProperty("user", "admin" + i);
            admin.addProperty("name", "Admin " + i);
            server.table("profiles").add(admin);
        }
        MemberAdminListActivity admins = next(clickTile("Help Line"), MemberAdminListActivity.class);
        RecyclerView list = admins.findViewById(R.id.rv_memberAdminList);
        // No pending adapter updates means all 22 rows are in place before the filter text
        // changes.
        waitFor(() -> count(admins, R.id.rv_memberAdminList) == 22 && !list.hasPendingAdapterUpdates());
        ((EditText) admins.findViewById(R.id.et_SearchAdmin)).setText("tar");
        // The filter has run on its worker thread; a scroll frame comes before its answer reaches
        // the main thread.
        Thread.sleep(500);
        // Scrolling down by 2000 pixels runs a layout pass on the long list while the filtered
        // answer is still pending.
        list.scrollBy(0, 2000);
        waitFor(() -> count(admins, R.id.rv_memberAdminList) == 1);
        clickRow(admins, R.id.rv_memberAdminList, 0);
        assertEquals("Tarek Aziz", text(next(admins, ComposeMailActivity.class), R.id.txt_composeMail_SendTo));
    }

    @Test
    public void replyGoesBackToTheSender() {
        // openInboxMail opens mail 1 from agent 102, Rahim Uddin, so the reply goes to 102 with
        // category agent.
        MailDetailsActivity details = openInboxMail();
        assertEquals("From: ", text(details, R.id.from_h));
        assertEquals("Rahim Uddin", text(details, R.id.txt_outbox_messageFrom));
        assertEquals("The new stock is at the Khulna office.", text(details, R.id.txt_outbox_messageBody));
        shadowOf(details).clickMenuItem(R.id.action_reply);
        ComposeMailActivity compose = next(details, ComposeMailActivity.class);
        assertEquals("Rahim Uddin", text(compose, R.id.txt_composeMail_SendTo));
        send(compose, "Stock arrived", "Thanks.");
        waitFor(() -> server.table("mails").size() == 2);
        assertMail("102", "agent", "Stock arrived", "Thanks.");
    }

    @Test
    public void forwardNeedsAReceiverSubjectAndBody() {
        MailDetailsActivity details = openInboxMail();
        // Forward fills in the subject and body from the mail but no receiver, so sending straight
        // away is refused.
        shadowOf(details).clickMenuItem(R.id.action_forward);
        ComposeMailActivity compose = next(details, ComposeMailActivity.class);
        assertEquals("Stock arrived", text(compose, R.id.et_composeMail_Subject));
        assertEquals("The new stock is at the Khulna office.", text(compose, R.id.et_composeMail_body));
        shadowOf(compose).clickMenuItem(R.id.action_send);
        assertEquals("Please Select Receiver", dialogMessage());

        // The admin list picks a receiver, then the member search replaces it.
        compose.findViewById(R.id.btn_composeMail_AdminList).performClick();
        // The picker is built from the intent the compose screen started, and returnResult feeds
        // its result back as the platform would on finish; the first admin row is Salma Akter.
        Intent pick = shadowOf(compose).getNextStartedActivity();
        MemberAdminListActivity admins = Robolectric.buildActivity(MemberAdminListActivity.class, pick).setup().get();
        clickRow(admins, R.id.rv_memberAdminList, 0);
        returnResult(compose, pick, admins);
        assertEquals("Salma Akter", text(compose, R.id.txt_composeMail_SendTo));
        compose.findViewById(R.id.txt_composeMail_SendTo).performClick();
        // Tapping the receiver opens the member search; the new pick replaces the admin, so the
        // mail goes to Nadia Islam, 104, member.
        pick = shadowOf(compose).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, pick).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("nadia", true);
        clickRow(search, R.id.search_list_recyclerview, 0);
        returnResult(compose, pick, search);
        assertEquals("Nadia Islam", text(compose, R.id.txt_composeMail_SendTo));

        // A subject of only a space counts as empty, and an empty body gets its own message;
        // neither send adds a row, as the size check of 1 shows.
        send(compose, " ", "Body");
        assertEquals("Message Subject is Empty", dialogMessage());
        send(compose, "Fwd", "");
        assertEquals("Message Body is Empty", dialogMessage());
        assertEquals(1, server.table("mails").size());
        send(compose, "Fwd", "Look.");
        waitFor(() -> server.table("mails").size() == 2);
        assertMail("104", "member", "Fwd", "Look.");
    }

    /**
     * Counts the adapter's items, not the child views on screen.
     */
    private static int count(Activity activity, int recyclerId) {
        return ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /**
     * Logs jane in and builds MailDetailsActivity straight from extras naming inbox mail 1 from
     * agent 102, then waits until the subject from the server is on screen.
     */
    private MailDetailsActivity openInboxMail() {
        loginAsJane();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MailDetailsActivity.class);
        intent.putExtra("MSGCATEGORY", "inbox");
        intent.putExtra("MESSAGEID", "1");
        intent.putExtra("RECEIVERID", "102");
        intent.putExtra("RECEIVERCATEGORY", "agent");
        intent.putExtra("MAILSUBJECT", "Stock arrived");
        intent.putExtra("SENDERNAME", "Rahim Uddin");
        MailDetailsActivity details = Robolectric.buildActivity(MailDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(details, R.id.txt_outbox_messageSubject).equals("Stock arrived"));
        return details;
    }

    /**
     * Fails unless the picker set RESULT_OK, then delivers the picker's result intent to the
     * caller under the request intent pick.
     */
    private static void returnResult(Activity caller, Intent pick, Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Checks the newest mail: the sender is always 101, jane, along with the given receiver id,
     * category, subject and message.
     */
    private void assertMail(String receiver, String category, String subject, String message) {
        JsonObject mail = server.table("mails").get(server.table("mails").size() - 1).getAsJsonObject();
        assertEquals("101", mail.get("sender_id").getAsString());
        assertEquals(receiver, mail.get("receiver_id").getAsString());
        assertEquals(category, mail.get("receiver_category").getAsString());
        assertEquals(subject, mail.get("subject").getAsString());
        assertEquals(message, mail.get("message").getAsString());
    }
}
