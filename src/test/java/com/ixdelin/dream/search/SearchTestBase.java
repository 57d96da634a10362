package com.ixdelin.dream.search;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the member-search tests: open a MainActivity tile, follow started intents, click rows,
 * send a mail.
 */
abstract class SearchTestBase extends ServerTestBase {

    /** Logs jane in, opens MainActivity and clicks the tile with this title. */
    static MainActivity clickTile(String title) {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecyclerMain);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (title.equals(((TextView) tile.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString())) {
                tile.performClick();
                return main;
            }
        }
        fail("No tile " + title);
        return null;
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for row i of a RecyclerView of the activity and clicks it. */
    static void clickRow(Activity activity, int recyclerId, int i) {
        RecyclerView list = activity.findViewById(recyclerId);
        waitFor(() -> list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static void send(ComposeMailActivity compose, String subject, String body) {
        ((EditText) compose.findViewById(R.id.et_composeMail_Subject)).setText(subject);
        ((EditText) compose.findViewById(R.id.et_composeMail_body)).setText(body);
        shadowOf(compose).clickMenuItem(R.id.action_send);
    }

    /** The message of the dialog shown last, once one shows. */
    static String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
