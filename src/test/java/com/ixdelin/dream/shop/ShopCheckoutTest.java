/*
 * Robolectric tests that walk the shop from its home through a category list into the cart
 * checkout. They check what the checkout screen shows and what reaches the server's shop_orders
 * and shop_customers tables. The checkoutOf helpers build every cart the same way: open a
 * category, tap its first two products, then open checkout from the cart counter and wait for both
 * lines. Each test then drives the checkout's payment spinner, agent search, quantity buttons and
 * confirm button, and follows the started intents to MainActivity and the purchase voucher. The
 * local cart is read back through BridgeDatabaseAdapter, so the cart and the server rows are
 * checked together.
 */
package com.ixdelin.dream.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.AgentSearchActivity;
import com.ixdelin.dream.activity.EcoCartCheckOutActivity;
import com.ixdelin.dream.activity.EcommerceShoppingActivity;
import com.ixdelin.dream.activity.EcommerceShoppingByCategoryActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.PurchaseDetailsActivity;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutTest extends ShopTestBase {

    /** Adds the first two products of a category of the shop home to the cart and opens checkout. */
    static EcoCartCheckOutActivity checkoutOf(int category) {
        // Opens the shop as the logged-in test user through openShop before building the cart. The
        // overload below takes a shop that is already open, which the guest test needs because it
        // reaches the shop after logging out.
        return checkoutOf(openShop(), category);
    }

    /**
     * The category index is the adapter position in the home's category list, counted from 0.
     * Waiting for more than one product row makes sure both taps in the loop have a row to hit.
     * Checkout is returned only once its list holds exactly the two tapped lines.
     */
    static EcoCartCheckOutActivity checkoutOf(EcommerceShoppingActivity shop, int category) {
        row(shop, R.id.eco_category_recycler, category).performClick();
        EcommerceShoppingByCategoryActivity list = next(shop, EcommerceShoppingByCategoryActivity.class);
        waitFor(() -> count(list, R.id.ecommerceShopCategoryRecycler) > 1);
        for (int i = 0; i < 2; i++) {
            // Each tap on a product card adds that product to the cart at quantity 1, which is why
            // the totals below start from single units.
            row(list, R.id.ecommerceShopCategoryRecycler, i).findViewById(R.id.constraintLayout2).performClick();
        }
        // The cart counter on the category screen starts the checkout activity, and next builds it
        // from that intent.
        list.findViewById(R.id.eco_product_category_cart_count).performClick();
        EcoCartCheckOutActivity checkout = next(list, EcoCartCheckOutActivity.class);
        waitFor(() -> count(checkout, R.id.eco_cart_recycler) == 2);
        return checkout;
    }

    /**
     * Reads the total as the shown text, so assertions compare strings such as "625" rather than
     * numbers.
     */
    static String total(Activity checkout) {
        return text(checkout.getWindow().getDecorView(), R.id.eco_cart_total_price);
    }

    /**
     * The row is the adapter position in the cart list; the id picks the control inside that row,
     * such as plus, minus or remove.
     */
    static void click(Activity checkout, int row, int id) {
        row(checkout, R.id.eco_cart_recycler, row).findViewById(id).performClick();
    }

    @Test
    public void orderGoesLineByLineThroughTheChosenAgentAndOpensItsVoucher() {
        // Category 0 gives the rice and lentils lines, whose single units add up to 625.
        EcoCartCheckOutActivity checkout = checkoutOf(0);
        assertEquals("625", total(checkout));
        Spinner payment = checkout.findViewById(R.id.payment_spinner);
        waitFor(() -> payment.getAdapter() != null);
        // Each method shows its own logo; only the mobile wallets ask for a transaction id.
        String[] methods = {"bKash", "uCash", "Rocket", "Bank", "Cash On Delivery"};
        int[] logos = {R.drawable.ic_bkash, R.drawable.ic_ucash, R.drawable.ic_rocket, R.drawable.ic_bank, R.drawable.ic_cash_on_delivery};
        // The adapter has six entries, but only positions 1 to 5 are payment methods here;
        // methods[i - 1] maps spinner position i onto both arrays.
        assertEquals(6, payment.getAdapter().getCount());
        for (int i = 1; i <= 5; i++) {
            payment.setSelection(i);
            // Idling the main looper lets the spinner's selection listener run before the logo and
            // the field's visibility are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(methods[i - 1], payment.getSelectedItem());
            assertEquals(methods[i - 1], logos[i - 1], shadowOf(((ImageView) checkout.findViewById(R.id.eco_payment_logo)).getDrawable()).getCreatedFromResId());
            // Positions 1 to 3 are the three wallets, so i <= 3 expects the transaction field to
            // be shown; Bank and Cash On Delivery hide it.
            assertEquals(methods[i - 1], i <= 3 ? View.VISIBLE : View.GONE, checkout.findViewById(R.id.transaction_id_layout).getVisibility());
        }

        checkout.findViewById(R.id.tv_agentSearch).performClick();
        // The search screen is built by hand from the captured intent. Its result is handed back
        // with receiveResult, because Robolectric does not pass results between separately built
        // activities on its own.
        Intent request = shadowOf(checkout).getNextStartedActivity();
        AgentSearchActivity agents = Robolectric.buildActivity(AgentSearchActivity.class, request).setup().get();
        // Three agents load unfiltered, and typing the name narrows the list to the one row that
        // is then picked.
        waitFor(() -> count(agents, R.id.rv_agentSearch) == 3);
        ((EditText) agents.findViewById(R.id.et_agentSearch)).setText("rahim");
        waitFor(() -> count(agents, R.id.rv_agentSearch) == 1);
        row(agents, R.id.rv_agentSearch, 0).performClick();
        shadowOf(checkout).receiveResult(request, shadowOf(agents).getResultCode(), shadowOf(agents).getResultIntent());
        // Once the result arrives, the chosen agent's card becomes visible with the agent's name
        // in the payment method label.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.cl_agentSearch).getVisibility());
        assertEquals("Rahim Store", text(checkout.getWindow().getDecorView(), R.id.payment_method_name));

        checkout.findViewById(R.id.eco_order_confirm).performClick();
        // Confirm posts the order and then starts MainActivity. Waiting for that start means
        // posting has finished, so the snackbar, the cart and the server rows can be read.
        waitForStart(checkout, MainActivity.class);
        assertEquals("Order Confirmed!", snack(checkout));
        assertEquals(0, new BridgeDatabaseAdapter(checkout).getAllEcoCartProduct().size());
        // The server holds one order row per cart line, and each row carries the chosen agent's id
        // and the user's id.
        assertEquals(2, server.table("shop_orders").size());
        JsonObject line = server.table("shop_orders").get(1).getAsJsonObject();
        assertEquals("502", line.get("agent_id").getAsString());
        assertEquals("101", line.get("user_id").getAsString());

        MainActivity main = next(checkout, MainActivity.class);
        // MainActivity, once built, starts the voucher screen for the new order itself, and next
        // picks that screen up.
        PurchaseDetailsActivity voucher = next(main, PurchaseDetailsActivity.class);
        waitFor(() -> count(voucher, R.id.purchaseDetailsRecycler) == 2);
        // The two lines are sent at once, so the server may keep them in either order.
        assertEquals(new HashSet<>(Arrays.asList("Rice 5kg", "Lentils 1kg")), new HashSet<>(Arrays.asList(
                text(row(voucher, R.id.purchaseDetailsRecycler, 0), R.id.purchaseProductName),
                text(row(voucher, R.id.purchaseDetailsRecycler, 1), R.id.purchaseProductName))));
        // The voucher total matches the checkout total of 625 from before the order.
        assertEquals("625", text(voucher.getWindow().getDecorView(), R.id.totalPrice));
    }

    @Test
    public void quantityAndLineRulesAndAnOrderTheServerRejects() {
        // Category 2 gives two lines: row 0 at 290 and row 1 at 305. Two taps on plus take row 1
        // to quantity 3, so the total is 290 + 3 × 305 = 1205.
        EcoCartCheckOutActivity checkout = checkoutOf(2);
        click(checkout, 1, R.id.eco_add_cart_qty);
        click(checkout, 1, R.id.eco_add_cart_qty);
        assertEquals("3", text(row(checkout, R.id.eco_cart_recycler, 1), R.id.eco_cart_product_qty));
        assertEquals("1205", total(checkout));
        click(checkout, 0, R.id.eco_remove_cart_qty);
        // Minus on a quantity of 1 is refused with a toast, and the quantity stays at 1.
        assertEquals("At least One Qty of product have to order!", toast());
        assertEquals("1", text(row(checkout, R.id.eco_cart_recycler, 0), R.id.eco_cart_product_qty));

        click(checkout, 0, R.id.eco_remove_single_cart);
        waitFor(() -> count(checkout, R.id.eco_cart_recycler) == 1);
        // After row 0 is removed, only the 3 × 305 line remains, which gives 915, and that line
        // moves to position 0.
        assertEquals("915", total(checkout));
        click(checkout, 0, R.id.eco_remove_single_cart);
        // The last line cannot be removed; the refusal leaves the single row in place.
        assertEquals("At least One amount of product have to order!", toast());
        assertEquals(1, count(checkout, R.id.eco_cart_recycler));

        // Three silk saris, with two in stock.
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        // The server refuses a quantity above stock, so it writes no order rows and the local cart
        // keeps its line.
        waitFor(() -> "Something went wrong".equals(snack(checkout)));
        assertEquals(0, server.table("shop_orders").size());
        assertEquals(1, new BridgeDatabaseAdapter(checkout).getAllEcoCartProduct().size());

        // Clearing asks for confirmation first; the positive button empties the local cart and
        // returns to the shop home.
        checkout.findViewById(R.id.eco_clear_cart).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(checkout, EcommerceShoppingActivity.class);
        next(checkout, EcommerceShoppingActivity.class);
        assertEquals(0, new BridgeDatabaseAdapter(checkout).getAllEcoCartProduct().size());
    }

    @Test
    public void voucherTotalsWhatItsRowsShow() {
        // A steel jug x3 at 80 and a bed sheet at 95.
        EcoCartCheckOutActivity checkout = checkoutOf(3);
        // Two taps on plus take row 0 from 1 to 3, so the voucher should total 3 × 80 + 95 = 335.
        click(checkout, 0, R.id.eco_add_cart_qty);
        click(checkout, 0, R.id.eco_add_cart_qty);
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        waitForStart(checkout, MainActivity.class);
        // MainActivity is built from the checkout's intent, and the voucher is built from the
        // intent that MainActivity starts.
        PurchaseDetailsActivity voucher = next(next(checkout, MainActivity.class), PurchaseDetailsActivity.class);
        waitFor(() -> count(voucher, R.id.purchaseDetailsRecycler) == 2);
        assertEquals("335", text(voucher.getWindow().getDecorView(), R.id.totalPrice));
    }

    @Test
    public void confirmAgainAfterARefusedOrderPlacesIt() {
        // Removing row 0 leaves the sari line at 1, and two plus taps make it 3, above stock. The
        // first confirm fails; minus brings the line to 2, and the second confirm from the same
        // screen succeeds.
        EcoCartCheckOutActivity checkout = checkoutOf(2);
        click(checkout, 0, R.id.eco_remove_single_cart);
        waitFor(() -> count(checkout, R.id.eco_cart_recycler) == 1);
        // Three silk saris with two in stock, then two.
        click(checkout, 0, R.id.eco_add_cart_qty);
        click(checkout, 0, R.id.eco_add_cart_qty);
        // The screen lays out between taps, as on a device.
        shadowOf(Looper.getMainLooper()).idle();
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        waitFor(() -> "Something went wrong".equals(snack(checkout)));
        click(checkout, 0, R.id.eco_remove_cart_qty);
        assertEquals("2", text(row(checkout, R.id.eco_cart_recycler, 0), R.id.eco_cart_product_qty));
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        waitFor(() -> "Order Confirmed!".equals(snack(checkout)));
        next(checkout, MainActivity.class);
        // Only the second confirm writes a row, one for the single line.
        assertEquals(1, server.table("shop_orders").size());
    }

    @Test
    public void removingALineAfterARefusedOrderUpdatesTheCart() {
        // Setting stock to 0 on every product in the server table makes the confirm fail for both
        // lines.
        EcoCartCheckOutActivity checkout = checkoutOf(2);
        // Both lines sell out while they wait in the cart.
        server.table("shop_products").forEach(p -> p.getAsJsonObject().addProperty("stock", 0));
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        waitFor(() -> "Something went wrong".equals(snack(checkout)));
        click(checkout, 0, R.id.eco_remove_single_cart);
        waitFor(() -> count(checkout, R.id.eco_cart_recycler) == 1);
        // Removing row 0 after the refusal still updates the list and the total: the remaining
        // line at quantity 1 costs 305.
        assertEquals("305", total(checkout));
    }

    @Test
    public void orderCarriesTheChosenPaymentMethodAndTheTypedTransactionId() {
        // Spinner position 1 is bKash, one of the wallets, so the transaction field is shown and
        // its text goes out with the order.
        EcoCartCheckOutActivity checkout = checkoutOf(0);
        Spinner payment = checkout.findViewById(R.id.payment_spinner);
        waitFor(() -> payment.getAdapter() != null);
        payment.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) checkout.findViewById(R.id.eco_transaction_id)).setText("8KX42TQ9");
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        waitForStart(checkout, MainActivity.class);
        assertEquals(2, server.table("shop_orders").size());
        // Every order line carries the same payment method and transaction id.
        for (JsonElement line : server.table("shop_orders")) {
            assertEquals("bKash", line.getAsJsonObject().get("payment_method").getAsString());
            assertEquals("8KX42TQ9", line.getAsJsonObject().get("trans_id").getAsString());
        }
    }

    @Test
    public void guestConfirmSendsTheGuestsDetailsAndPlacesTheOrder() {
        // Logs in, then logs out from the shop's bottom bar with the existing-user choice, so that
        // the next shop visit is made as a guest.
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lnr_ecommerce_white).performClick();
        EcommerceShoppingActivity member = next(main, EcommerceShoppingActivity.class);
        member.findViewById(R.id.lnr_logut_white).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.lnr_ExistingUser).performClick();
        // Back from the login screen shows MainActivity again, whose shop tab opens the shop to a guest.
        main.findViewById(R.id.lnr_ecommerce_white).performClick();
        EcoCartCheckOutActivity checkout = checkoutOf(next(main, EcommerceShoppingActivity.class), 0);
        // A guest checkout shows the customer form that the member checkouts above leave
        // untouched.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.userInfoForm).getVisibility());
        // typed[i] goes into fields[i], in the order name, mobile, address, password and refer.
        String[] typed = {"Sumi Akter", "01711000777", "Road 5, Khulna", "guest7", "101"};
        int[] fields = {R.id.eco_customer_name, R.id.eco_customer_mobile, R.id.eco_customer_address, R.id.eco_customer_password, R.id.eco_customer_refer};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) checkout.findViewById(fields[i])).setText(typed[i]);
        }
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        waitForStart(checkout, MainActivity.class);
        assertEquals("Order Confirmed!", snack(checkout));
        // The server stores the guest as a customer row, found here by phone, and both order lines
        // use that row's userid as their user_id.
        JsonObject guest = server.find("shop_customers", "phone", "01711000777");
        assertEquals("Sumi Akter", guest.get("name").getAsString());
        assertEquals("guest7", guest.get("password").getAsString());
        assertEquals("101", guest.get("refer").getAsString());
        assertEquals(2, server.table("shop_orders").size());
        for (JsonElement line : server.table("shop_orders")) {
            assertEquals(guest.get("userid").getAsString(), line.getAsJsonObject().get("user_id").getAsString());
        }
    }
}
