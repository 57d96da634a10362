/*
 * Static helpers shared by the home, settings, emergency-contact and emergency-message tests, on
 * top of ServerTestBase. openMain logs in with loginAsJane and builds MainActivity. openSettings
 * clicks the dashboard tile titled Settings and waits for the page's fragment to have a view. next
 * turns the activity's last started intent into a running activity of the expected class, and
 * toast reads the latest toast.
 */
package com.ixdelin.dream.settings;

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
 * Helpers of the home and settings tests: open MainActivity as jane, open the Settings page,
 * follow started intents.
 */
abstract class SettingsTestBase extends ServerTestBase {

    static MainActivity openMain() {
        loginAsJane();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the Settings tile and returns the page's view. */
    static View openSettings(MainActivity main) {
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecyclerMain);
        // Only tiles that are laid out as children are searched, so the Settings tile has to be on
        // screen.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if ("Settings".equals(((TextView) tile.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString())) {
                tile.performClick();
                // The fragment is looked up again on each poll until the container holds one with
                // a created view.
                waitFor(() -> page(main) != null && page(main).getView() != null);
                return page(main).getView();
            }
        }
        fail("No Settings tile");
        // Not reached, because fail throws. The return is there only for the compiler.
        return null;
    }

    static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer);
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent must name exactly the expected class, otherwise the test fails and
        // reports what came instead, null included.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
