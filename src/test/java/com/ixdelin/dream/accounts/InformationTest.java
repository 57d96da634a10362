/*
 * Robolectric tests of the information screens, each either hosted in MainActivity's page
 * container or opened from its dashboard tile, against server data set up for each test. They
 * cover notice order and taps, the ad countdown and one-time bonus claim, a refused claim, renewal
 * with a picked product, and paged rank and tracking lists. They also cover a failed page asked
 * again, a recreate while a page is held, and the server's company text.
 */
package com.ixdelin.dream.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.AdViewActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.RankDetailsActivity;
import com.ixdelin.dream.activity.TrackNowActivity;
import com.ixdelin.dream.fragments.AboutCompanyFragment;
import com.ixdelin.dream.fragments.AdViewFragment;
import com.ixdelin.dream.fragments.MigrationFragments;
import com.ixdelin.dream.fragments.NoticeFragment;
import com.ixdelin.dream.fragments.RankGalleryFragment;
import com.ixdelin.dream.fragments.TrackingListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationTest extends AccountsTestBase {

    @Test
    public void noticesOfTheMemberNewestFirst() {
        RecyclerView list = list(host(new NoticeFragment()).getView(), R.id.rv_noticeList);
        waitRows(list, 3);
        View first = row(list, 0);
        assertEquals("New product catalogue published.", text(first, R.id.header_noitce));
        assertEquals("Your December bonus is credited.", text(row(list, 1), R.id.header_noitce));
        // Tapping a notice shows its ids and sending date in a toast, read here for the second
        // row.
        row(list, 1).performClick();
        assertEquals("Notice ID: N2 // Employee ID: 101 // Sending Date: 2026-12-05", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void worksViewAdCountdownThenBonusClaimedOnce() {
        AdViewFragment works = host(new AdViewFragment());
        RecyclerView list = list(works.getView(), R.id.adListRecycler);
        waitRows(list, 2);
        assertEquals("Ads Title: Sample Shop winter sale", text(row(list, 0), R.id.adTitle));
        assertEquals("Bonus: 5", text(row(list, 0), R.id.adBonus));
        row(list, 0).performClick();
        AdViewActivity ad = next(works.getActivity(), AdViewActivity.class);
        assertEquals("http://ads.example/w1", shadowOf((WebView) ad.findViewById(R.id.webView)).getLastLoadedUrl());
        // The countdown starts at 4 seconds with the submit button hidden.
        assertEquals("seconds remaining: 4", text(ad.getWindow().getDecorView(), R.id.countTimerText));
        assertEquals(View.GONE, ad.findViewById(R.id.adSubmit).getVisibility());
        // Advancing the main looper's clock by 5 s runs every pending countdown tick past the 4 s
        // shown, so the button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.adSubmit).getVisibility());
        ad.findViewById(R.id.adSubmit).performClick();
        // A successful claim finishes the activity; its toast is read after that.
        waitFor(ad::isFinishing);
        assertEquals("Submitted!", ShadowToast.getTextOfLatestToast());

        // The same ad again: the server pays it once.
        AdViewActivity again = Robolectric.buildActivity(AdViewActivity.class, ad.getIntent()).setup().get();
        // The new screen runs its own countdown before its submit button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        again.findViewById(R.id.adSubmit).performClick();
        waitToast("Already submitted!");
        assertFalse(again.isFinishing());
    }

    @Test
    public void adSubmitRefusedByTheServerKeepsTheAd() {
        AdViewFragment works = host(new AdViewFragment());
        RecyclerView list = list(works.getView(), R.id.adListRecycler);
        waitRows(list, 2);
        row(list, 0).performClick();
        AdViewActivity ad = next(works.getActivity(), AdViewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A null route makes the server answer 404, which the app shows as Error! while keeping
        // the ad open. The route isn't put back, since each test gets a new server.
        replaceRoute("submitAd", null);
        ad.findViewById(R.id.adSubmit).performClick();
        waitToast("Error!");
        assertFalse(ad.isFinishing());
    }

    @Test
    public void renewUserWithAPickedProduct() {
        View view = host(new MigrationFragments()).getView();
        Spinner products = view.findViewById(R.id.spnrMigrateProductList);
        // Waits for the server's product list to fill the spinner with four entries.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 4);
        view.findViewById(R.id.migrateBtn).performClick();
        // A true condition only idles the main looper once; the empty renewals table then shows
        // that the click on the first entry sent nothing.
        waitFor(() -> true);
        assertEquals(0, server.table("renewals").size());
        // Picks the third entry, whose name the server stores in the renewal checked below.
        products.setSelection(2);
        view.findViewById(R.id.migrateBtn).performClick();
        waitToast("Renewed with Gold Pack.");
        assertEquals(0, products.getSelectedItemPosition());
        assertEquals("Gold Pack", server.table("renewals").get(0).getAsJsonObject().get("product").getAsString());
    }

    @Test
    public void rankGalleryOpensTheRankMembersPaged() {
        RankGalleryFragment gallery = host(new RankGalleryFragment());
        RecyclerView ranks = list(gallery.getView(), R.id.rankRecycler);
        waitRows(ranks, 3);
        assertEquals("Silver", text(row(ranks, 0), R.id.txt_row_Generaton_GenerationName));
        assertEquals("12 members", text(row(ranks, 0), R.id.txt_row_Generaton_Person));
        row(ranks, 0).performClick();
        RankDetailsActivity details = next(gallery.getActivity(), RankDetailsActivity.class);
        assertEquals("Silver", details.getSupportActionBar().getTitle().toString());
        RecyclerView members = details.findViewById(R.id.rankDetailsRecycler);
        // The first page fills 10 rows. Scrolling to the last row adds the next page, 2 rows for
        // 12 in all, and a further scroll past the end shows the limit toast.
        waitRows(members, 10);
        assertEquals("User Name: u201", text(row(members, 0), R.id.rankDetailsUser));
        nextPage(members, 12);
        pastTheEnd(members);
        assertEquals("12", text(row(members, 11), R.id.rankDetailsSL));
    }

    @Test
    public void trackingListPagedAndATapOpensTheMap() {
        TrackingListFragment tracking = host(new TrackingListFragment());
        RecyclerView list = list(tracking.getView(), R.id.trackingListRecycler);
        waitRows(list, 10);
        assertEquals("Dolon Hasan", text(row(list, 3), R.id.trackListUserName));
        nextPage(list, 12);
        pastTheEnd(list);
        row(list, 3).performClick();
        // TrackNowActivity's map shows the row's marker.
        TrackNowActivity map = next(tracking.getActivity(), TrackNowActivity.class);
        // The map's text shows the marker at the tapped row's position and the camera on it at
        // zoom 15.
        assertEquals("23.73,90.38\nCamera: 23.73,90.38 zoom 15.0", text(map.getWindow().getDecorView(), R.id.map_trackNow));
    }

    @Test
    public void aFailedTrackingPageIsAskedAgain() {
        RecyclerView list = list(next(clickTile("Tracking"), MemberReportLoadActivity.class).getWindow().getDecorView(), R.id.trackingListRecycler);
        waitRows(list, 10);
        // From here the next page request gets a 404; scrolling to row 9, the last of the first
        // page, asks for it.
        Runnable back = replaceRoute("getTrackList", null);
        row(list, 9);
        waitToast("Error!");
        // Puts the route back so that the retry can succeed.
        back.run();
        // Up the list and down to its end again, as a finger does.
        list.scrollBy(0, -5000);
        waitFor(() -> true);
        list.scrollBy(0, 5000);
        // Either outcome ends the wait; the count check then fails if the failed page was taken as
        // the end of the list.
        waitFor(() -> count(list) == 12 || "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count(list));
    }

    @Test
    public void trackingTurnedWhileItAsksPastTheEnd() {
        ActivityController<MemberReportLoadActivity> loader = Robolectric.buildActivity(MemberReportLoadActivity.class,
                shadowOf(clickTile("Tracking")).getNextStartedActivity()).setup();
        RecyclerView list = loader.get().findViewById(R.id.trackingListRecycler);
        waitRows(list, 10);
        nextPage(list, 12);
        pastTheEnd(list);
        // Up and down to the end asks past it again; the answer comes after the screen turned.
        Runnable go = holdRoute("getTrackList");
        list.scrollBy(0, -5000);
        waitFor(() -> true);
        list.scrollBy(0, 5000);
        // recreate destroys the screen and builds a new one while the old request is still held.
        loader.recreate();
        go.run();
        // Once the answers go, the new screen must show its own first page of 10 rows.
        waitRows(loader.get().findViewById(R.id.trackingListRecycler), 10);
    }

    @Test
    public void aboutCompanyShowsTheServersText() {
        View view = host(new AboutCompanyFragment()).getView();
        // The wait is the assertion: it throws after 10 s if the server's text never starts the
        // view.
        waitFor(() -> text(view, R.id.aboutCompany).startsWith("Sample Network Ltd sells"));
    }
}
