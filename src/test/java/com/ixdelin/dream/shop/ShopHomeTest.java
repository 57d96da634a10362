/*
 * Robolectric tests of the shop home opened from MainActivity's bottom bar. They check what its
 * slideshow and three lists show after loading, where the shop's bottom bar leads, and that the
 * slideshow's timer thread ends once the shop is destroyed.
 */
package com.ixdelin.dream.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.EcommerceShoppingActivity;
import com.ixdelin.dream.activity.LoginActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends ShopTestBase {

    @Test
    public void homeShowsSlidesProductsCategoriesAndCategoryRows() {
        EcommerceShoppingActivity shop = openShop();
        // The dot strip holds one dot per slide, so three dots means the three slides arrived.
        waitFor(() -> ((LinearLayout) shop.findViewById(R.id.dot_detector)).getChildCount() == 3);
        assertEquals(8, count(shop, R.id.ecommerceShopRecycler));
        assertEquals("Rice 5kg", text(row(shop, R.id.ecommerceShopRecycler, 0), R.id.eco_product_name));
        assertEquals(4, count(shop, R.id.eco_category_recycler));
        assertEquals("Health", text(row(shop, R.id.eco_category_recycler, 1), R.id.eco_category_name));
        assertEquals(4, count(shop, R.id.homeCategoryProductRecycler));
        assertEquals("Fashion", text(row(shop, R.id.homeCategoryProductRecycler, 2), R.id.recyclerTitle));
        // After a fresh login the cart counter reads zero.
        assertEquals("0", text(shop.getWindow().getDecorView(), R.id.eco_product_cart_count));
    }

    @Test
    public void bottomBarGoesHomeOrLogsOut() {
        EcommerceShoppingActivity shop = openShop();
        shop.findViewById(R.id.lnr_home_white).performClick();
        // Home leads to MainActivity; next fails the test if any other screen was started.
        next(shop, MainActivity.class);
        shop.findViewById(R.id.lnr_logut_white).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.lnr_ExistingUser).performClick();
        next(shop, LoginActivity.class);
        // The existing-user choice of the logout dialog ends the session, opens login and finishes
        // the shop.
        assertFalse(new AppSessionManager(shop).isLoggedIn());
        assertEquals(true, shop.isFinishing());
    }

    @Test
    public void slideshowStopsWhenTheShopCloses() {
        // Timer threads that are already running are noted first, so only the thread the shop
        // starts is counted.
        Set<Thread> before = timers();
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lnr_ecommerce_white).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The shop is built through a controller instead of next, so the test can drive pause,
        // stop and destroy itself.
        ActivityController<EcommerceShoppingActivity> shop = Robolectric.buildActivity(EcommerceShoppingActivity.class, intent).setup();
        waitFor(() -> ((LinearLayout) shop.get().findViewById(R.id.dot_detector)).getChildCount() == 3);
        Set<Thread> slideshow = timers();
        slideshow.removeAll(before);
        assertEquals(1, slideshow.size());
        shop.get().onBackPressed();
        shop.pause().stop().destroy();
        // The slideshow thread must die after the shop is destroyed; waiting for it fails the test
        // if the timer keeps running.
        waitFor(() -> slideshow.stream().noneMatch(Thread::isAlive));
    }

    /** The running threads of java.util.Timer. */
    private static Set<Thread> timers() {
        // Matches only the default thread names that java.util.Timer gives, so a timer started
        // with a custom thread name is not counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }
}
