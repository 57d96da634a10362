package com.ixdelin.dream.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.EcommerceShoppingActivity;
import com.ixdelin.dream.activity.LoginActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.store.AppSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends ShopTestBase {

    @Test
    public void homeShowsSlidesProductsCategoriesAndCategoryRows() {
        EcommerceShoppingActivity shop = openShop();
        waitFor(() -> ((LinearLayout) shop.findViewById(R.id.dot_detector)).getChildCount() == 3);
        assertEquals(8, count(shop, R.id.ecommerceShopRecycler));
        assertEquals("Rice 5kg", text(row(shop, R.id.ecommerceShopRecycler, 0), R.id.eco_product_name));
        assertEquals(4, count(shop, R.id.eco_category_recycler));
        assertEquals("Health", text(row(shop, R.id.eco_category_recycler, 1), R.id.eco_category_name));
        assertEquals(4, count(shop, R.id.homeCategoryProductRecycler));
        assertEquals("Fashion", text(row(shop, R.id.homeCategoryProductRecycler, 2), R.id.recyclerTitle));
        assertEquals("0", text(shop.getWindow().getDecorView(), R.id.eco_product_cart_count));
    }

    @Test
    public void bottomBarGoesHomeOrLogsOut() {
        EcommerceShoppingActivity shop = openShop();
        shop.findViewById(R.id.lnr_home_white).performClick();
        next(shop, MainActivity.class);
        shop.findViewById(R.id.lnr_logut_white).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.lnr_ExistingUser).performClick();
        next(shop, LoginActivity.class);
        assertFalse(new AppSessionManager(shop).isLoggedIn());
        assertEquals(true, shop.isFinishing());
    }
}
