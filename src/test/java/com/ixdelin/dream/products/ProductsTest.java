/*
 * Drives the product screens reached from the dashboard tiles against the stub server: accepting,
 * cancelling and delivering vouchers, paging, searching and failed or empty pages. Each test opens
 * a screen with clickTile and next, waits for the list's adapter to reach an expected count, and
 * scrolls to the last row to ask for the next page. The stub server's products table is shared
 * state. Tests change it directly to act as changes made elsewhere, and read it back through
 * status() to check what a screen's action did on the server.
 */
package com.ixdelin.dream.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ProductAcceptActivity;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ProductStatusActivity;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ProductToDeliveryActivity;
import com.ixdelin.dream.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends TileTestBase {

    /**
     * Looks up the product row by voucher in the stub server's table, so the assertions check the
     * stored status rather than text on the screen.
     */
    private String status(String voucher) {
        JsonObject p = server.find("products", "voucher", voucher);
        return p.get("status").getAsString();
    }

    /**
     * Used by both the accept and status screens, which share the search box and button ids: it
     * types the query and then clicks the search image.
     */
    private static void search(android.app.Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_productAcceptSearch)).setText(text);
        screen.findViewById(R.id.img_productAcceptSearch).performClick();
    }

    @Test
    public void acceptAndCancelVouchers() {
        ProductAcceptActivity screen = next(clickTile("Products to Accept"), ProductAcceptActivity.class);
        RecyclerView list = screen.findViewById(R.id.productAcceptRecycler);
        // The first page holds 10 rows. Scrolling to index 9 reaches the bottom, and the second
        // page brings the total to 12.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Voucher : V1001", text(list, 0, R.id.withdrawAcceptMethod));
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // A voucher settled elsewhere meanwhile: the server's refusal is shown.
        server.find("products", "voucher", "V1002").addProperty("status", "Cancelled");
        // The title is clicked before the accept button of the same row, matching the order a user
        // would tap; row 1 is V1002.
        row(list, 1, R.id.titleLayout).performClick();
        row(list, 1, R.id.withdrawAcceptAccept).performClick();
        waitFor(() -> ShadowToast.showedToast("Error2! This voucher is Cancelled."));

        row(list, 0, R.id.titleLayout).performClick();
        row(list, 0, R.id.withdrawAcceptAccept).performClick();
        waitFor(() -> ShadowToast.showedToast("Product accepted."));
        assertEquals("Accepted", status("V1001"));
        // The list is looked up again after the action. Of the 12 vouchers, V1001 is now accepted
        // and V1002 cancelled, so a fresh first page of 10 is expected, starting at V1003.
        RecyclerView reloaded = screen.findViewById(R.id.productAcceptRecycler);
        waitFor(() -> reloaded.getAdapter().getItemCount() == 10
                && text(reloaded, 0, R.id.withdrawAcceptMethod).equals("Voucher : V1003"));

        // Two characters are not a search; a voucher number finds its one row.
        search(screen, "V1");
        assertNotNull(((EditText) screen.findViewById(R.id.et_productAcceptSearch)).getError());
        // The lower-case "v1005" still finds V1005, so the search does not depend on case.
        search(screen, "v1005");
        waitFor(() -> reloaded.getAdapter().getItemCount() == 1);
        row(reloaded, 0, R.id.titleLayout).performClick();
        row(reloaded, 0, R.id.withdrawAcceptCancel).performClick();
        waitFor(() -> ShadowToast.showedToast("Product cancelled."));
        assertEquals("Cancelled", status("V1005"));
    }

    @Test
    public void aFailedPageIsAskedAgainAtTheNextBottom() {
        ProductAcceptActivity screen = next(clickTile("Products to Accept"), ProductAcceptActivity.class);
        RecyclerView list = screen.findViewById(R.id.productAcceptRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A null route makes the page request fail, which the screen reports as "Error!". The
        // returned Runnable is run before the retry so that the next request can succeed.
        Runnable back = replaceRoute("getProductToAcceptList", null);
        list.scrollToPosition(9);
        waitFor(() -> ShadowToast.showedToast("Error!"));
        back.run();
        // Up to the top and down again, as a fling does.
        list.scrollBy(0, -10000);
        // Row 9 has to leave the layout so that scrolling down binds it again and reaches the
        // bottom a second time; staying at the bottom would not ask again.
        waitFor(() -> list.findViewHolderForAdapterPosition(9) == null);
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Row 10 is V1011, so the retried page goes on from offset 10 with nothing repeated or
        // skipped.
        assertEquals("Voucher : V1011", text(list, 10, R.id.withdrawAcceptMethod));
    }

    @Test
    public void anEmptyPageEndsTheList() throws InterruptedException {
        // A server that answers the end of the list with an empty page instead of an error.
        StubServer.Route page = server.route("getProductToAcceptList");
        AtomicInteger asked = new AtomicInteger();
        // Counts every request and forces "error" to 0, so the page past the end comes back as an
        // empty success rather than a failure.
        replaceRoute("getProductToAcceptList", f -> {
            asked.incrementAndGet();
            JsonObject o = page.answer(f);
            o.addProperty("error", 0);
            return o;
        });
        ProductAcceptActivity screen = next(clickTile("Products to Accept"), ProductAcceptActivity.class);
        RecyclerView list = screen.findViewById(R.id.productAcceptRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Three requests are expected: the first page, the second page and the empty third.
        waitFor(() -> asked.get() >= 3);
        // Idles the main looper 50 times, 20 ms apart, giving any further request about a second
        // to show up. The count must then still be exactly 3.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, asked.get());
    }

    @Test
    public void deliverReloadsFromTheFirstPage() {
        ProductToDeliveryActivity screen = next(clickTile("Products to Deliver"), ProductToDeliveryActivity.class);
        RecyclerView list = screen.findViewById(R.id.productAcceptRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // With 12 rows on the delivery list, the page after index 11 yields the limit toast.
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));

        row(list, 0, R.id.titleLayout).performClick();
        // The delivery screen hides the cancel button, leaving only the accept button that
        // delivers.
        assertEquals(View.GONE, row(list, 0, R.id.withdrawAcceptCancel).getVisibility());
        row(list, 0, R.id.withdrawAcceptAccept).performClick();
        waitFor(() -> ShadowToast.showedToast("Product delivered."));
        // Row 0 of the delivery list is V1013.
        assertEquals("Delivered", status("V1013"));
        // The reloaded list pages on from 10, not from where the old list stopped.
        RecyclerView reloaded = screen.findViewById(R.id.productAcceptRecycler);
        // The 12 rows ran from V1013 to V1024. After V1013 is delivered, 11 remain: a first page
        // of 10, then 1 more, with V1024 at index 10.
        waitFor(() -> reloaded.getAdapter().getItemCount() == 10);
        reloaded.scrollToPosition(9);
        waitFor(() -> reloaded.getAdapter().getItemCount() == 11);
        assertEquals("Voucher : V1024", text(reloaded, 10, R.id.withdrawAcceptMethod));
    }

    @Test
    public void statusOfEveryVoucher() {
        // The status screen lists vouchers of every status and hides the accept button. Searching
        // for V1025 shows a delivered one.
        ProductStatusActivity screen = next(clickTile("Product Status"), ProductStatusActivity.class);
        RecyclerView list = screen.findViewById(R.id.productAcceptRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Status : Pending", text(list, 0, R.id.productStatus));
        assertEquals(View.GONE, row(list, 0, R.id.withdrawAcceptAccept).getVisibility());
        search(screen, "V1025");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Status : Delivered", text(list, 0, R.id.productStatus));
    }
}
