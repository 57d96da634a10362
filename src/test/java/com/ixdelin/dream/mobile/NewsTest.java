/*
 * Checks the reading pages reached from `MainActivity`'s tiles. A News row and an Online TV row
 * each start a show activity, and the test compares the last URL its `WebView` loaded. The News
 * Feed tile puts an `RssListFragment` into the main container and sets the title. The test then
 * waits until the server's `feed_reads` table holds exactly one read.
 */
package com.ixdelin.dream.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.NewsListActivity;
import com.ixdelin.dream.activity.NewsShowActivity;
import com.ixdelin.dream.activity.OnlineTvListActivity;
import com.ixdelin.dream.activity.OnlineTvShowActivity;
import com.ixdelin.dream.fragments.RssListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends MobileTestBase {

    @Test
    public void newsSiteOpensInTheWebView() {
        NewsListActivity list = next(clickTile("News"), NewsListActivity.class);
        // Row 10 lies below the first screen; `clickRow` scrolls it into view before clicking.
        clickRow(list, R.id.newsRV, 10);
        NewsShowActivity show = next(list, NewsShowActivity.class);
        WebView web = show.findViewById(R.id.webView_NewsShow);
        assertEquals("https://www.thedailystar.net/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tvChannelOpensInTheWebView() {
        OnlineTvListActivity list = next(clickTile("Online TV"), OnlineTvListActivity.class);
        clickRow(list, R.id.onlineTvRV, 0);
        OnlineTvShowActivity show = next(list, OnlineTvShowActivity.class);
        WebView web = show.findViewById(R.id.webView_OnlineTvShow);
        assertEquals("http://www.jagobd.com/banglavision", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsFeedPageFetchesTheFeed() {
        MainActivity main = clickTile("News Feed");
        // The fragment is added after the click, so its presence is awaited before its type and
        // the title are checked.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer) instanceof RssListFragment);
        assertEquals("News Feed", main.getSupportActionBar().getTitle().toString());
        waitFor(() -> server.table("feed_reads").size() == 1);
    }
}
