/*
 * Exercises the games card, whose dialog offers Free or Paid. The free path lists games page by
 * page, opens a start screen for a chosen game and then a question screen that steps through
 * questions until Done. The paid path ends with a toast and a finishing host. One test moves the
 * default time zone so the rendered validity times are known, and the @After method puts it back
 * so later tests in the same JVM see the platform zone.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.GameQuestionActivity;
import com.ixdelin.dream.activity.GameStartActivity;
import com.ixdelin.dream.activity.MemberFormLoadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends FormsTestBase {

    /** Opens the games form and picks Free or Paid in its dialog. */
    private MemberFormLoadActivity games(int choice) {
        // card already waits for the menu and idles the main looper, so the dialog the games card
        // opens is the latest alert dialog when it is looked up.
        MemberFormLoadActivity host = card(R.id.cv_MemberForm_Games);
        assertEquals("Games", host.getSupportActionBar().getTitle().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The choice is a layout id inside that dialog, either the free or the paid row, and
        // clicking it decides which path the host takes.
        dialog.findViewById(choice).performClick();
        return host;
    }

    @After
    public void restoreZone() {
        // Passing null to TimeZone.setDefault makes Java fall back to the platform zone, so one
        // test's shift does not leak into the next.
        TimeZone.setDefault(null);
    }

    @Test
    public void freeGameIsPlayedQuestionByQuestion() {
        // A device six hours east of UTC: the list and the start screen show the same local validity.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        MemberFormLoadActivity host = games(R.id.lnr_game_free);
        RecyclerView list = host.findViewById(R.id.rv_free_game_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The last row asked for the next page, which is past the end.
        assertEquals("Reached the limit!", awaitToast());
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Company Facts", ((TextView) row.findViewById(R.id.txt_rowFreeGameName)).getText().toString());
        // This row's duration is shown split into hours, minutes and seconds, while the start
        // screen shows a duration in plain seconds.
        assertEquals("Time: 1H : 2Min : 5Sec", ((TextView) row.findViewById(R.id.txt_rowFreeGameTime)).getText().toString());
        row = list.findViewHolderForAdapterPosition(0).itemView;
        // The list row's validity format includes seconds, while the start screen's format drops
        // them.
        assertEquals("Validity: 01 Jan, 2100 06:00:00 AM", ((TextView) row.findViewById(R.id.txt_rowFreeGameValidity)).getText().toString());
        row.performClick();

        GameStartActivity start = next(host, GameStartActivity.class);
        assertEquals("General Knowledge", text(start, R.id.txt_GameStart_Name));
        assertEquals("Time: 300 Sec", text(start, R.id.txt_GameStart_Time));
        assertEquals("Validity: 01 Jan, 2100 06:00 AM", text(start, R.id.txt_GameStart_Validity));
        start.findViewById(R.id.btn_GameStart_Start).performClick();
        GameQuestionActivity game = next(start, GameQuestionActivity.class);
        // GID carries the chosen game's id from the start screen to the question screen.
        assertEquals("G1", game.getIntent().getStringExtra("GID"));
        // Questions arrive from the server after the screen opens, so the test waits for the first
        // one before reading its options.
        waitFor(() -> text(game, R.id.txt_GameQuestion_Question).equals("Capital of Bangladesh?"));
        assertEquals("Khulna", text(game, R.id.rdo_GameQuestion_OptionTwo));
        game.findViewById(R.id.txt_GameQuestion_NextQuestion).performClick();
        assertEquals("Largest river?", text(game, R.id.txt_GameQuestion_Question));
        // After Next replaces the question, the image section must be visible for this second
        // question.
        assertEquals(View.VISIBLE, game.findViewById(R.id.lnr_imageSection).getVisibility());
        game.findViewById(R.id.txt_GameQuestion_NextQuestion).performClick();
        // After the last question the Next control is relabelled Done instead of showing another
        // question.
        assertEquals("Done", text(game, R.id.txt_GameQuestion_NextQuestion));
        game.findViewById(R.id.txt_GameQuestion_CancelGame).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void emptyGameListAndPaidGames() {
        // Emptying the games table before the menu opens means the first page comes back empty,
        // yet the end-of-list toast is still expected.
        while (server.table("games").size() > 0) {
            server.table("games").remove(0);
        }
        MemberFormLoadActivity host = games(R.id.lnr_game_free);
        assertEquals("Reached the limit!", awaitToast());
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.rv_free_game_list)).getAdapter().getItemCount());

        // The reset makes the next read see only the paid path's toast, which is checked at once
        // without waiting, together with the host finishing.
        ShadowToast.reset();
        MemberFormLoadActivity paid = games(R.id.lnr_game_paid);
        assertEquals("Paid game not ready yet!", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
    }
}
