/*
 * Robolectric tests that drive the member's profile, profile editing, sales report, matching list,
 * about-developers and photo upload screens against the stub server from AccountsTestBase. They
 * check what each screen shows and, for saves and uploads, what the server's tables hold
 * afterwards. Some tests host a fragment directly. Others click a dashboard tile and build
 * MemberReportLoadActivity from the intent it started. A few hold a route's answer and release it
 * only after the activity was recreated or destroyed, so the screen must cope with an answer that
 * arrives late.
 */
package com.ixdelin.dream.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.ProfileEditActivity;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.fragments.AboutUsFragment;
import com.ixdelin.dream.fragments.MatchingListFragment;
import com.ixdelin.dream.fragments.ProfileFragment;
import com.ixdelin.dream.fragments.salesreports.SalesReportFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndSalesTest extends AccountsTestBase {

    /**
     * Hosts a new ProfileFragment and waits for its ten rows, the count that the row indexes 8 and
     * 9 below depend on. Calling it again builds a fresh fragment, so the read-back after an edit
     * comes from a new load and not from the old views.
     */
    private static ProfileFragment profile() {
        ProfileFragment profile = host(new ProfileFragment());
        waitRows(list(profile.getView(), R.id.profileRecycler), 10);
        return profile;
    }

    @Test
    public void profileEditedSavedAndReadBack() {
        ProfileFragment profile = profile();
        View page = profile.getView();
        RecyclerView rows = list(page, R.id.profileRecycler);
        assertEquals("Sample Network Ltd", text(page, R.id.companyName));
        assertEquals("House 4, Road 2, Dhaka", text(page, R.id.companyDetails));
        assertEquals("Name", text(row(rows, 0), R.id.profileTitle));
        assertEquals("Jane Roe", text(row(rows, 0), R.id.profileDetails));

        page.findViewById(R.id.editProfile).performClick();
        ProfileEditActivity edit = next(profile.getActivity(), ProfileEditActivity.class);
        EditText name = edit.findViewById(R.id.et_Profile_Name);
        // The edit screen fills its fields after it opens, so the name is waited for before the
        // spinner is read and before the field is cleared.
        waitFor(() -> name.getText().toString().equals("Jane Roe"));
        assertEquals("B+", ((Spinner) edit.findViewById(R.id.spnr_Join_UserBloodGroup)).getSelectedItem());
        // An empty name must leave an error on the field instead of finishing the screen.
        name.setText("");
        edit.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        assertEquals("Enter your name!", name.getError().toString());

        name.setText("Jane Doe");
        // The nominee field sits in the section that the More button reveals, so that section is
        // opened before the nominee is typed.
        edit.findViewById(R.id.btn_profileSettings_More).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.lnr_profileEdit_More).getVisibility());
        ((EditText) edit.findViewById(R.id.et_Profile_Nominee)).setText("Jill Doe");
        ((Spinner) edit.findViewById(R.id.spnr_Join_UserBloodGroup)).setSelection(7);
        edit.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        // The toast is read only once the activity is finishing, which is the sign that the save
        // was answered.
        waitFor(edit::isFinishing);
        assertEquals("Profile updated.", ShadowToast.getTextOfLatestToast());

        // In the reloaded profile, row 0 holds the name, row 8 the nominee and row 9 the blood
        // group, so spinner index 7 reads back as O+.
        RecyclerView again = list(profile().getView(), R.id.profileRecycler);
        assertEquals("Jane Doe", text(row(again, 0), R.id.profileDetails));
        assertEquals("Jill Doe", text(row(again, 8), R.id.profileDetails));
        assertEquals("O+", text(row(again, 9), R.id.profileDetails));
    }

    @Test
    public void profileTurnedBeforeItsAnswer() {
        // The profile answer is held so the loader can be recreated while the request is still
        // open. Releasing it afterwards checks that the new activity still fills all ten rows.
        Runnable go = holdRoute("getProfileInfo");
        ActivityController<MemberReportLoadActivity> loader = Robolectric.buildActivity(MemberReportLoadActivity.class,
                shadowOf(clickTile("Profile")).getNextStartedActivity()).setup();
        loader.recreate();
        go.run();
        waitRows(list(loader.get().getWindow().getDecorView(), R.id.profileRecycler), 10);
    }

    @Test
    public void salesReportReloadsForATappedMember() {
        SalesReportFragment sales = host(new SalesReportFragment());
        View page = sales.getView();
        RecyclerView rows = list(page, R.id.rv_salesReport);
        // The report opens on the logged-in member, jane, as the header, with her referrals as
        // rows. The wait covers both the header and a non-empty list.
        waitFor(() -> count(rows) > 0 && text(page, R.id.tv_rowSalesReport_Name).equals("jane"));
        assertEquals("JANE ROE", text(page, R.id.tv_rowSalesReport_UserFullName));
        assertEquals("rahim", text(row(rows, 0), R.id.tv_rowSalesReport_Name));
        assertEquals("Refer: jane", text(row(rows, 0), R.id.tv_rowSalesReport_Refer));
        // Tapping a referred member makes that member the header and lists his own referrals, so
        // rahim moves to the top and nadia becomes the first row.
        row(rows, 0).performClick();
        waitFor(() -> text(page, R.id.tv_rowSalesReport_Name).equals("rahim") && count(rows) > 0
                && text(row(rows, 0), R.id.tv_rowSalesReport_Refer).equals("Refer: rahim"));
        assertEquals("nadia", text(row(rows, 0), R.id.tv_rowSalesReport_Name));

        // The search icon picks a member whose report then loads.
        page.findViewById(R.id.img_salesReportSearch).performClick();
        Activity host = sales.getActivity();
        // The search activity is only started here, so its answer is delivered by hand. Id 101
        // must bring jane's report back.
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("id", "101"));
        waitFor(() -> text(page, R.id.tv_rowSalesReport_Name).equals("jane") && count(rows) > 0
                && text(row(rows, 0), R.id.tv_rowSalesReport_Refer).equals("Refer: jane"));
    }

    @Test
    public void salesReportOfAMemberWhoReferredNoOneShowsNoRows() {
        // From the Sales Report tile jane has two rows, and karim, the second, has referred no
        // one.
        MemberReportLoadActivity report = next(clickTile("Sales Report"), MemberReportLoadActivity.class);
        View page = report.getWindow().getDecorView();
        RecyclerView rows = list(page, R.id.rv_salesReport);
        waitFor(() -> count(rows) == 2 && text(page, R.id.tv_rowSalesReport_Name).equals("jane"));
        assertEquals("karim", text(row(rows, 1), R.id.tv_rowSalesReport_Name));
        row(rows, 1).performClick();
        waitToast(" No member under this user.");
        // The header still switches to karim while the list is left empty.
        waitFor(() -> text(page, R.id.tv_rowSalesReport_Name).equals("karim") && rows.getChildCount() == 0);
    }

    @Test
    public void matchingListPaged() {
        // Ten rows come first. nextPage then expects 13 in all and pastTheEnd expects no more, so
        // the last row's serial number reads 13.
        RecyclerView rows = list(host(new MatchingListFragment()).getView(), R.id.matchingListRecycler);
        waitRows(rows, 10);
        assertEquals("100", text(row(rows, 0), R.id.matchingAmmount));
        nextPage(rows, 13);
        pastTheEnd(rows);
        assertEquals("13", text(row(rows, 12), R.id.matchingSL));
    }

    @Test
    public void aboutDevelopersForTheMemberCategory() {
        View page = host(new AboutUsFragment()).getView();
        RecyclerView products = list(page, R.id.productList_recyclerview);
        waitRows(products, 2);
        assertEquals("2.0.8", text(page, R.id.txt_AboutUS_VersionName));
        assertEquals("Ixdelin Soft", text(page, R.id.txt_AboutUS_CompanyName));
        assertEquals("Sample Shop", text(row(products, 1), R.id.txt_rowAboutUSProducts));
        // Tapping a product row shows its link as a toast, and that text is what is checked.
        row(products, 1).performClick();
        assertEquals("http://apps.example/shop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadImageSendsThePickedPicture() throws Exception {
        ProfileFragment profile = profile();
        profile.getView().findViewById(R.id.editProfile).performClick();
        ProfileEditActivity edit = next(profile.getActivity(), ProfileEditActivity.class);
        edit.findViewById(R.id.upload_image).performClick();
        // The upload button starts a content picker for a result, which is answered here with a
        // file URI.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("photo", ".png");
        // Seven bytes are written, so the stored photo record must report a size of 7.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitToast("Image uploaded.");
        assertEquals(7, server.table("profile_photos").get(0).getAsJsonObject().get("bytes").getAsInt());
        assertEquals("uploads/u101-1.jpg", server.find("members", "id", "101").get("image").getAsString());
    }

    @Test
    public void leavingTheSalesReportBeforeItsAnswerFailsIsSafe() {
        List<Runnable> held = new ArrayList<>();
        // Each route both throws and is held, so every answer is a failure that arrives only after
        // the activity is destroyed.
        for (String path : new String[]{"getTreesData", "getSalesReport"}) {
            replaceRoute(path, f -> {
                throw new IllegalStateException("no connection");
            });
            held.add(holdRoute(path));
        }
        ActivityController<MemberReportLoadActivity> report = Robolectric.buildActivity(MemberReportLoadActivity.class,
                shadowOf(clickTile("Sales Report")).getNextStartedActivity()).setup();
        // Idling the main looper lets the page send both requests before it is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        report.pause().stop().destroy();
        held.forEach(Runnable::run);
        // No assertion follows: the test passes if two seconds of looping after the late failures
        // raise nothing.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
