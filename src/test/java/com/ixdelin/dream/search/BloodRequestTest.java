/*
 * Drives the Blood Requests tile as jane against the test server. It checks the two-row request
 * list, the call icon before and after the call permission is granted, the requester's details
 * page, and a mail composed from that page, which it reads back from the stored mails table.
 */
package com.ixdelin.dream.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ComposeMailActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.SearchDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BloodRequestTest extends SearchTestBase {

    @Test
    public void openRequestsCallAndOpenTheRequester() {
        MainActivity main = clickTile("Blood Requests");
        // The list is looked up inside the lambda on each try because it may not exist in
        // MainActivity until the tile's content loads; the wait ends once both rows are in.
        waitFor(() -> main.findViewById(R.id.rv_bloodRequest) != null
                && ((RecyclerView) main.findViewById(R.id.rv_bloodRequest)).getAdapter().getItemCount() == 2);
        RecyclerView list = main.findViewById(R.id.rv_bloodRequest);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Title: B+ blood, 1 bag, Square Hospital", text(row, R.id.img_rowBloodReq_Title));
        assertEquals("Name: Nadia Islam", text(row, R.id.img_rowBloodReq_Name));

        // Without the call permission the icon does nothing (past what MainActivity started itself).
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // The loop above drains every intent MainActivity has started so far, so the null check
        // after this click sees only what the call icon starts.
        row.findViewById(R.id.img_rowBloodReq_call).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The user allows what MainActivity asked for when it opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        row.findViewById(R.id.img_rowBloodReq_call).performClick();
        // With the permission granted, the second click starts the call; its tel: data carries the
        // requester's mobile, the same number the details page shows.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01611000104", call.getDataString());

        row.performClick();
        SearchDetailsActivity details = next(main, SearchDetailsActivity.class);
        assertEquals("ID: 104", text(details, R.id.search_details_userID));
        assertEquals("Name: Nadia Islam", text(details, R.id.search_details_userName));
        assertEquals("Mobile: 01611000104", text(details, R.id.search_details_MobileNumber));
        // The rank line is hidden on details opened from a blood request.
        assertEquals(View.GONE, details.findViewById(R.id.search_details_Rank).getVisibility());

        // The mail goes to the requester, a member.
        details.findViewById(R.id.fab).performClick();
        send(next(details, ComposeMailActivity.class), "Blood", "I can give B+.");
        assertEquals("Message sent Successfully..", dialogMessage());
        // The table already holds one mail, so the mail just sent is at index 1; receiver id,
        // category and subject are joined into one string so a single assert checks all three.
        JsonObject mail = server.table("mails").get(1).getAsJsonObject();
        assertEquals("104/member/Blood", mail.get("receiver_id").getAsString() + "/" + mail.get("receiver_category").getAsString()
                + "/" + mail.get("subject").getAsString());
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
