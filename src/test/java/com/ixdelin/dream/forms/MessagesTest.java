/*
 * Checks the message screen opened from the dashboard's Message tile, a loader with Inbox and
 * Outbox tabs. Tab rows open mail details, and the floating buttons open a blank compose screen.
 * messages() checks the loader's page extra and tab labels before a test uses it, and row() waits
 * for a list to bind a row. The last two tests destroy the loader while work is still pending,
 * either a scheduled reload after a swipe refresh or held server replies that then fail, and they
 * pass when nothing throws while that work finishes.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MailDetailsActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.MemberFormLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends FormsTestBase {

    private MemberFormLoadActivity messages() {
        MemberFormLoadActivity loader = next(clickTile("Message"), MemberFormLoadActivity.class);
        // The tile passes its page id to the shared loader in FRGID, and the test pins the value
        // used for messages.
        assertEquals("32", loader.getIntent().getStringExtra("FRGID"));
        assertEquals("Message", loader.getSupportActionBar().getTitle().toString());
        TabLayout tabs = loader.findViewById(R.id.message_tabs);
        assertEquals("Inbox/Outbox", tabs.getTabAt(0).getText() + "/" + tabs.getTabAt(1).getText());
        return loader;
    }

    private static View row(MemberFormLoadActivity loader, int listId, int i) {
        RecyclerView list = loader.findViewById(listId);
        // The wait needs both the item count and a bound view holder, since a row has a holder
        // only after the list lays it out.
        waitFor(() -> list.getAdapter().getItemCount() > i && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.txt_rowMessage_Name)).getText() + "/"
                + ((TextView) row.findViewById(R.id.txt_rowMessage_Subject)).getText();
    }

    @Test
    public void mailIsReadFromTheInbox() {
        MemberFormLoadActivity loader = messages();
        View row = row(loader, R.id.recycler_view_for_inbox, 0);
        assertEquals("From: Rahim Uddin/Stock arrived", rowText(row));
        row.performClick();
        MailDetailsActivity details = next(loader, MailDetailsActivity.class);
        // The details screen receives the category, the message id and the receiver's id and
        // category as separate extras, and joining them checks all four in one assertion.
        assertEquals("inbox/1/102/agent", details.getIntent().getStringExtra("MSGCATEGORY") + "/"
                + details.getIntent().getStringExtra("MESSAGEID") + "/" + details.getIntent().getStringExtra("RECEIVERID")
                + "/" + details.getIntent().getStringExtra("RECEIVERCATEGORY"));
        // The body is fetched after the details screen opens, so the test waits for it.
        waitFor(() -> text(details, R.id.txt_outbox_messageBody).equals("The new stock is at the Khulna office."));
        shadowOf(details).clickMenuItem(R.id.action_reply);
        Intent reply = shadowOf(details).getNextStartedActivity();
        // Reply starts compose with ACTIONIDENTY set to MAILREPLY, while the outbox buttons below
        // expect BLANK.
        assertEquals(ComposeMailActivity.class.getName() + "/MAILREPLY", reply.getComponent().getClassName() + "/" + reply.getStringExtra("ACTIONIDENTY"));
    }

    @Test
    public void outboxListsSentMailAndTheFabsCompose() {
        JsonObject mail = new JsonObject();
        mail.addProperty("id", "2");
        mail.addProperty("sender_id", "101");
        mail.addProperty("sender_category", "member");
        mail.addProperty("receiver_id", "103");
        mail.addProperty("receiver_category", "member");
        mail.addProperty("subject", "Meeting");
        mail.addProperty("message", "See you on Friday.");
        mail.addProperty("date", "2026-12-02 09:00");
        // The added mail is the one the outbox is expected to list first.
        server.table("mails").add(mail);
        MemberFormLoadActivity loader = messages();
        ((ViewPager) loader.findViewById(R.id.message_viewpager)).setCurrentItem(1);
        // Moving the pager to its second page makes the outbox list the one the test waits on.
        View row = row(loader, R.id.recycler_view_for_outbox, 0);
        assertEquals("To: Karim Hasan/Meeting", rowText(row));
        row.performClick();
        Intent open = shadowOf(loader).getNextStartedActivity();
        // For an outbox row, the name shown in the row is passed on as SENDERNAME.
        assertEquals("outbox/Karim Hasan", open.getStringExtra("MSGCATEGORY") + "/" + open.getStringExtra("SENDERNAME"));

        // Each tab has its own compose button, and each one must start compose in BLANK mode.
        for (int fab : new int[]{R.id.fab_compose_mail, R.id.fab_compose_mail_outbox}) {
            loader.findViewById(fab).performClick();
            Intent compose = shadowOf(loader).getNextStartedActivity();
            assertEquals(ComposeMailActivity.class.getName() + "/BLANK", compose.getComponent().getClassName() + "/" + compose.getStringExtra("ACTIONIDENTY"));
        }
    }

    private static ActivityController<MemberFormLoadActivity> openMessages() {
        MainActivity main = clickTile("Message");
        // Unlike next, this keeps the controller, so the test can drive pause, stop and destroy
        // itself.
        return Robolectric.buildActivity(MemberFormLoadActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A swipe on each tab, then the screen closes before the 2 s reload. */
    @Test
    public void leavingRightAfterARefreshIsSafe() {
        ActivityController<MemberFormLoadActivity> loader = openMessages();
        // Waiting for an inbox row and then for every shown dialog to close lets the first load
        // finish before the refresh.
        row(loader.get(), R.id.recycler_view_for_inbox, 0);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The loader's first fragment holds the tab fragments as children, and each is cast to its
        // refresh listener and refreshed as a swipe would.
        for (Fragment tab : loader.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            ((SwipeRefreshLayout.OnRefreshListener) tab).onRefresh();
        }
        // The activity is torn down at once, then the looper runs past the reload delay so the
        // pending reload meets a destroyed screen, and the test passes if nothing throws.
        loader.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void leavingBeforeTheMailsFailIsSafe() {
        List<Runnable> held = new ArrayList<>();
        for (String path : new String[]{"getInboxData", "getOutboxData"}) {
            // Each mail route is replaced by one that throws, and holdRoute returns a runnable
            // that the test runs only later.
            replaceRoute(path, f -> {
                throw new IllegalStateException("no connection");
            });
            held.add(holdRoute(path));
        }
        ActivityController<MemberFormLoadActivity> loader = openMessages();
        loader.pause().stop().destroy();
        // The held requests are released only after destroy, so their failures arrive at a screen
        // that is gone.
        held.forEach(Runnable::run);
        // Two seconds of real time are waited out so the failing replies are handled before the
        // test ends.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
