package com.ixdelin.dream.accounts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the accounts tests: open MainActivity as jane, host a fragment in its page container
 * or click a tile, follow started intents, read and scroll lists.
 */
abstract class AccountsTestBase extends ServerTestBase {

    static MainActivity main() {
        loginAsJane();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the fragment in MainActivity's page container, as a loader would host it. */
    static <F extends Fragment> F host(F fragment) {
        MainActivity main = main();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_MainContainer, fragment)
                .addToBackStack(null).commit();
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    static MainActivity clickTile(String title) {
        MainActivity main = main();
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecyclerMain);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            waitFor(() -> true);
            for (int j = 0; j < tiles.getChildCount(); j++) {
                View tile = tiles.getChildAt(j);
                if (title.equals(((TextView) tile.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString())) {
                    tile.performClick();
                    return main;
                }
            }
        }
        fail("No tile " + title);
        return null;
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return next(shadowOf(from).getNextStartedActivity(), type);
    }

    static <T extends Activity> T next(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for the list to hold n rows. */
    static void waitRows(RecyclerView list, int n) {
        waitFor(() -> count(list) == n);
    }

    /** The row view at position i, scrolled into view. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row (which asks for the next page) and waits for n rows. */
    static void nextPage(RecyclerView list, int n) {
        row(list, count(list) - 1);
        waitRows(list, n);
    }

    /** Scrolls to the last row of the last page and waits for the end-of-list toast. */
    static void pastTheEnd(RecyclerView list) {
        row(list, count(list) - 1);
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }
}
