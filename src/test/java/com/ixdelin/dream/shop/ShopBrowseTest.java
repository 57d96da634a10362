/*
 * Browses the shop through ShopTestBase helpers, each test opening it and following started
 * intents to the next screen. A category lists ten products, loads two more when its last row is
 * asked for, and then reports the limit. Adding from the list, from details, or from details
 * opened out of a category moves the cart badges. Search shows its results or a no-match toast.
 * The last test types into the agent search while scrolling, with the filter running on a worker
 * thread.
 */
package com.ixdelin.dream.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.ThreadedFilter;
import com.ixdelin.dream.activity.AgentSearchActivity;
import com.ixdelin.dream.activity.EcoCartCheckOutActivity;
import com.ixdelin.dream.activity.EcoProductsDetailsActivity;
import com.ixdelin.dream.activity.EcoSearchProductActivity;
import com.ixdelin.dream.activity.EcommerceShoppingActivity;
import com.ixdelin.dream.activity.EcommerceShoppingByCategoryActivity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest extends ShopTestBase {

    @Test
    public void categoryPagesItsProductsAndAddsToCart() {
        EcommerceShoppingActivity shop = openShop();
        row(shop, R.id.eco_category_recycler, 0).performClick();
        EcommerceShoppingByCategoryActivity category = next(shop, EcommerceShoppingByCategoryActivity.class);
        waitFor(() -> count(category, R.id.ecommerceShopCategoryRecycler) == 10);
        // Asking for row 9, the last of the first page, makes the list fetch the next page, which
        // brings the count to 12.
        row(category, R.id.ecommerceShopCategoryRecycler, 9);
        waitFor(() -> count(category, R.id.ecommerceShopCategoryRecycler) == 12);
        assertEquals("Spice Mix 200g", text(row(category, R.id.ecommerceShopCategoryRecycler, 11), R.id.eco_product_name));
        waitFor(() -> "Reached the limit!".equals(toast()));

        // Tapping a row's add area adds the product. A second tap on the same product is refused
        // and leaves the badge at 1.
        row(category, R.id.ecommerceShopCategoryRecycler, 1).findViewById(R.id.constraintLayout2).performClick();
        assertEquals("Product Added to Cart!", snack(category));
        assertEquals("1", text(category.getWindow().getDecorView(), R.id.eco_product_category_cart_count));
        row(category, R.id.ecommerceShopCategoryRecycler, 1).findViewById(R.id.constraintLayout2).performClick();
        assertEquals("This product is already in cart!", snack(category));
        assertEquals("1", text(category.getWindow().getDecorView(), R.id.eco_product_category_cart_count));
    }

    @Test
    public void productDetailsShowTheProductAndAddItToCart() {
        EcommerceShoppingActivity shop = openShop();
        // Tapping the product image of row 2 opens its details.
        row(shop, R.id.ecommerceShopRecycler, 2).findViewById(R.id.eco_product_image).performClick();
        EcoProductsDetailsActivity details = next(shop, EcoProductsDetailsActivity.class);
        waitFor(() -> "Herbal Soap".equals(text(details.getWindow().getDecorView(), R.id.eco_details_title)));
        assertEquals("Herbal Soap from the health shelf.", text(details.getWindow().getDecorView(), R.id.eco_details_description));
        details.findViewById(R.id.eco_details_add_cart).performClick();
        assertEquals("Product Added to Cart!", snack(details));
        assertEquals("1", text(details.getWindow().getDecorView(), R.id.eco_details_cart_count));
    }

    @Test
    public void searchFindsProductsThatOpenTheirDetails() {
        EcommerceShoppingActivity shop = openShop();
        // The search handler is called directly, with no clicked view.
        shop.ecoSearchProducts(null);
        EcoSearchProductActivity search = next(shop, EcoSearchProductActivity.class);
        ((EditText) search.findViewById(R.id.eco_search_text)).setText("xyz");
        search.findViewById(R.id.eco_search_button).performClick();
        waitFor(() -> "No product found!".equals(toast()));
        assertEquals(0, count(search, R.id.eco_search_recycler));

        ((EditText) search.findViewById(R.id.eco_search_text)).setText("oil");
        search.findViewById(R.id.eco_search_button).performClick();
        waitFor(() -> count(search, R.id.eco_search_recycler) == 1);
        row(search, R.id.eco_search_recycler, 0).findViewById(R.id.eco_product_name).performClick();
        EcoProductsDetailsActivity details = next(search, EcoProductsDetailsActivity.class);
        waitFor(() -> "Mustard Oil 1L".equals(text(details.getWindow().getDecorView(), R.id.eco_details_title)));
    }

    @Test
    public void categoryBadgeCountsWhatItsProductDetailsAdded() {
        EcommerceShoppingActivity shop = openShop();
        row(shop, R.id.eco_category_recycler, 0).performClick();
        // The controller is kept so the category screen can be paused and stopped while details is
        // open, then brought back.
        ActivityController<EcommerceShoppingByCategoryActivity> controller = Robolectric.buildActivity(
                EcommerceShoppingByCategoryActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
        EcommerceShoppingByCategoryActivity category = controller.get();
        waitFor(() -> count(category, R.id.ecommerceShopCategoryRecycler) == 10);
        row(category, R.id.ecommerceShopCategoryRecycler, 0).findViewById(R.id.eco_product_image).performClick();
        controller.pause().stop();
        EcoProductsDetailsActivity details = next(category, EcoProductsDetailsActivity.class);
        waitFor(() -> "Rice 5kg".equals(text(details.getWindow().getDecorView(), R.id.eco_details_title)));
        details.findViewById(R.id.eco_details_add_cart).performClick();
        details.onBackPressed();
        // Restarting and resuming refreshes the badge with what details added, and tapping the
        // badge opens checkout.
        controller.restart().resume();
        assertEquals("1", text(category.getWindow().getDecorView(), R.id.eco_product_category_cart_count));
        category.findViewById(R.id.eco_product_category_cart_count).performClick();
        next(category, EcoCartCheckOutActivity.class);
    }

    @Test
    @Config(shadows = ThreadedFilter.class)
    public void agentSearchTypedWhileTheListScrolls() throws InterruptedException {
        // Twenty more agents, so the list runs past the screen.
        for (int i = 0; i < 20; i++) {
            // Each copy is of the first agent with a new ID ("60" to "619") and name. Together
            // with the 3 agents already there, that makes the 23 waited for below.
            JsonObject agent = server.table("shop_agents").get(0).getAsJsonObject().deepCopy();
            agent.addProperty("ID", "6" + i);
            agent.addProperty("Name", "Agent " + i);
            server.table("shop_agents").add(agent);
        }
        // Builds a checkout screen via ShopCheckoutTest, whose agent field opens the agent search.
        EcoCartCheckOutActivity checkout = ShopCheckoutTest.checkoutOf(0);
        checkout.findViewById(R.id.tv_agentSearch).performClick();
        AgentSearchActivity agents = next(checkout, AgentSearchActivity.class);
        RecyclerView list = agents.findViewById(R.id.rv_agentSearch);
        // The list must show all 23 agents, with no adapter updates pending, before the typing and
        // scrolling begin.
        waitFor(() -> count(agents, R.id.rv_agentSearch) == 23 && !list.hasPendingAdapterUpdates());
        ((EditText) agents.findViewById(R.id.et_agentSearch)).setText("rahim");
        // The filter has run on its worker thread; a scroll frame comes before its answer reaches
        // the main thread.
        Thread.sleep(500);
        // The scroll happens while the filtered answer is still on its way, so the list has to
        // survive a layout pass over rows that are about to go.
        list.scrollBy(0, 2000);
        waitFor(() -> count(agents, R.id.rv_agentSearch) == 1);
        row(agents, R.id.rv_agentSearch, 0).performClick();
        // Tapping the one remaining agent finishes with its ID in the result intent.
        assertEquals("502", shadowOf(agents).getResultIntent().getStringExtra("agentID"));
    }
}
