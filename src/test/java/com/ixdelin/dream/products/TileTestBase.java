package com.ixdelin.dream.products;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.LoginActivity;
import com.ixdelin.dream.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers of the product, tracking and training tests: open a MainActivity tile, follow the
 * started intent, reach a row of a list.
 */
public abstract class TileTestBase extends ServerTestBase {

    /** Logs jane in, opens MainActivity and clicks the tile with this title. */
    protected static MainActivity clickTile(String title) {
        loginAsJane();
        return clickTile(Robolectric.buildActivity(MainActivity.class).setup().get(), title);
    }

    /** Logs jane in through LoginActivity and opens the MainActivity that it starts. */
    protected static ActivityController<MainActivity> logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_userName)).setText("jane");
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText("secret1");
        login.findViewById(R.id.btn_login_loginUser).performClick();
        waitFor(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Clicks the tile of MainActivity with this title. */
    protected static MainActivity clickTile(MainActivity main, String title) {
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecyclerMain);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1000, 10000);
            View tile = tiles.getLayoutManager().findViewByPosition(i);
            if (tile != null && title.equals(((TextView) tile.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString())) {
                tile.performClick();
                return main;
            }
        }
        fail("No tile " + title);
        return null;
    }

    /** Builds the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view with this id in row i of the list, scrolled into view. */
    protected static <V extends View> V row(RecyclerView list, int i, int id) {
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    protected static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i, id)).getText().toString();
    }
}
