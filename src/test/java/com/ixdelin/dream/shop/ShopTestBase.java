package com.ixdelin.dream.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.EcommerceShoppingActivity;
import com.ixdelin.dream.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Helpers of the shop tests: open the shop from MainActivity's bottom bar, follow started intents,
 * read lists, Snackbars and Toasts.
 */
abstract class ShopTestBase extends ServerTestBase {

    /** Logs jane in, opens MainActivity and the shop from its bottom bar, waits for the home. */
    static EcommerceShoppingActivity openShop() {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lnr_ecommerce_white).performClick();
        EcommerceShoppingActivity shop = next(main, EcommerceShoppingActivity.class);
        waitFor(() -> count(shop, R.id.ecommerceShopRecycler) > 0 && count(shop, R.id.eco_category_recycler) > 0
                && count(shop, R.id.homeCategoryProductRecycler) > 0);
        return shop;
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the intent started last opens the given screen (not a leftover start). */
    static void waitForStart(Activity from, Class<? extends Activity> type) {
        waitFor(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
        });
    }

    static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of row i of a RecyclerView, scrolled into view. */
    static View row(Activity activity, int recyclerId, int i) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the Snackbar shown last in the activity. */
    static String snack(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> last((ViewGroup) activity.getWindow().getDecorView(), null) != null);
        return last((ViewGroup) activity.getWindow().getDecorView(), null).getText().toString();
    }

    private static TextView last(ViewGroup group, TextView found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.snackbar_text) {
                found = (TextView) child;
            } else if (child instanceof ViewGroup) {
                found = last((ViewGroup) child, found);
            }
        }
        return found;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
