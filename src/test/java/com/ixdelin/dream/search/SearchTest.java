/*
 * Checks the member Search screen as jane. A submitted query opens the first hit's details with
 * each labelled field, and a query that matches no member leaves an empty list and shows a toast.
 */
package com.ixdelin.dream.search;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SearchActivity;
import com.ixdelin.dream.activity.SearchDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SearchTestBase {

    @Test
    public void searchShowsTheMembersDetails() {
        SearchActivity search = next(clickTile("Search"), SearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("kar", true);
        // The query "kar" finds karim, id 103, whose details page shows a rank, Bronze.
        clickRow(search, R.id.search_list_recyclerview, 0);
        SearchDetailsActivity details = next(search, SearchDetailsActivity.class);
        assertEquals("ID: 103", text(details, R.id.search_details_userID));
        assertEquals("User: karim", text(details, R.id.search_details_user));
        assertEquals("Name: Karim Hasan", text(details, R.id.search_details_userName));
        assertEquals("Rank: Bronze", text(details, R.id.search_details_Rank));
        assertEquals("Mobile: 01911000103", text(details, R.id.search_details_MobileNumber));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        SearchActivity search = next(clickTile("Search"), SearchActivity.class);
        // Rahim is an agent, so no member matches.
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("rahim", true);
        // The empty result is reported by toast, so the wait is on the toast rather than on the
        // list.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No member found.", ShadowToast.getTextOfLatestToast());
        // The adapter is set even with no match, holding zero items.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_list_recyclerview)).getAdapter().getItemCount());
    }
}
