package com.ixdelin.dream.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the mobile tests: open a MainActivity tile, follow started intents, fill forms.
 */
abstract class MobileTestBase extends ServerTestBase {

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

    /** Clicks row i of a RecyclerView of the activity, scrolling it into view first. */
    static void clickRow(Activity activity, int recyclerId, int i) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Waits for the confirm popup and returns its text. */
    static String confirmText() {
        waitFor(() -> popup() != null);
        return ((TextView) popup().findViewById(R.id.rateTxt)).getText().toString();
    }

    static Dialog popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.rateTxt) != null ? d : null;
    }

    /** Jane's wallet of a service type on the server. */
    double wallet(String type) {
        for (int i = 0; i < server.table("mobile_accounts").size(); i++) {
            JsonObject a = server.table("mobile_accounts").get(i).getAsJsonObject();
            if (a.get("member").getAsString().equals("101") && a.get("type").getAsString().equals(type)) {
                return a.get("wallet").getAsDouble();
            }
        }
        throw new AssertionError("No account of type " + type);
    }
}
