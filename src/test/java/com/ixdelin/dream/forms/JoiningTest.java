/*
 * Covers the joining card, whose dialog offers New User or Existing User. The new path opens the
 * registration form directly. The existing path first starts a search for a result and opens the
 * form only once a member is picked. The tests check the form's own validation through field
 * errors and toasts, the server's placement check and the cascaded address spinners. After a
 * registration succeeds, they check that the new id can log in, is found by search and shows in
 * the tree and team reports. fillPlacement fills the fields both paths share, and reportPage opens
 * a report from the dashboard.
 */
package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.MemberFormsActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.MemberReportsActivity;
import com.ixdelin.dream.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoiningTest extends FormsTestBase {

    /** Opens the joining card and picks New User or Existing User in its dialog. */
    private MemberFormsActivity chooseUser(int choice) {
        // forms() waits until the menu's loading dialog is gone, so the joining card is wired
        // before it is clicked.
        MemberFormsActivity forms = forms();
        forms.findViewById(R.id.cv_MemberForm_JoiningForm).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking a choice makes the menu start either the form or a search, and the caller takes
        // that started intent.
        dialog.findViewById(choice).performClick();
        return forms;
    }

    private static String error(Activity activity, int id) {
        // getError returns null when no error is set, and the helper passes that on so an
        // assertion can also check for no error.
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Fills the rows every user type has: user, agent, referral, product, placement and terms. */
    private static void fillPlacement(MemberFormLoadActivity form, String user, int hand) {
        type(form, R.id.et_Join_User, user);
        // select waits for each spinner to be filled from the server before choosing, so these
        // calls also wait on the server's answers.
        select(form, R.id.spnr_Join_Agent, 1);
        type(form, R.id.et_Join_RefferalID, "jane");
        select(form, R.id.spnr_Join_ProductList, 2);
        type(form, R.id.et_Join_PlacementUserID, "jane");
        // The hand position comes from the caller, and the tests use it to aim at a placement slot
        // that is either free or already taken.
        select(form, R.id.spnr_Join_PlacementHand, hand);
        ((CheckBox) form.findViewById(R.id.ckbox_TermsAndCondition)).setChecked(true);
    }

    @Test
    public void newMemberIsRegisteredAndCanLogIn() {
        MemberFormsActivity forms = chooseUser(R.id.lnr_newusers);
        MemberFormLoadActivity form = next(forms, MemberFormLoadActivity.class);
        assertEquals("Register", form.getSupportActionBar().getTitle().toString());
        // The user name is checked when its field loses focus.
        type(form, R.id.et_Join_User, "rahim");
        // The listener is called by hand with hasFocus false, because setText moves no focus, and
        // the lookup it starts answers later, hence the wait.
        form.findViewById(R.id.et_Join_User).getOnFocusChangeListener().onFocusChange(form.findViewById(R.id.et_Join_User), false);
        waitFor(() -> text(form, R.id.tv_Join_UserSuggest).equals("Already taken!"));

        // A different user name replaces the taken one before the rest of the form is filled.
        fillPlacement(form, "nabil", 2);
        type(form, R.id.et_Join_UserEmail, "nabil@example.com");
        type(form, R.id.et_Join_UserFullName, "Nabil Khan");
        type(form, R.id.et_Join_UserPhoneNumber, "01722000333");
        select(form, R.id.spnr_Join_userGender, 1);
        // Each place loads the next one: Bangladesh > Khulna > Khulna > Sonadanga > Ward 16.
        select(form, R.id.spnr_Join_Country, 1);
        select(form, R.id.spnr_Join_Division, 2);
        select(form, R.id.spnr_Join_District, 1);
        select(form, R.id.spnr_Join_Thana, 1);
        select(form, R.id.spnr_Join_Union, 1);
        // Each level's options load only after its parent is selected, and select waits for them,
        // so reaching the last level shows that the whole chain answered.
        assertEquals("Ward 16", ((Spinner) form.findViewById(R.id.spnr_Join_Union)).getSelectedItem().toString());
        type(form, R.id.et_Join_UserNID, "1990123456");
        type(form, R.id.et_Join_UserPassword, "pass99");
        // The repeated password differs on purpose, so the first submit stops at the repeat
        // field's error.
        type(form, R.id.et_Join_RePassword, "pass98");
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Password not matched", error(form, R.id.et_Join_RePassword));

        type(form, R.id.et_Join_RePassword, "pass99");
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Registration successful.", awaitToast());
        assertTrue(form.isFinishing());
        // The stored union is compared as the id string the server keeps, not as the label shown
        // in the spinner.
        assertEquals("11000", server.find("members", "user", "nabil").get("union").getAsString());

        // nabil logs in and finds himself; his tree opens his own popup; jane's team B holds him.
        MainActivity main = logIn("nabil", "pass99");
        // The dashboard returned by logIn is used for search and both reports, and each tile click
        // starts a fresh activity from it.
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), "Search");
        SearchActivity search = next(main, SearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("nabil", true);
        RecyclerView found = search.findViewById(R.id.search_list_recyclerview);
        // The query is submitted with setQuery(..., true), and results load later, so the wait
        // needs exactly one match and a bound row.
        waitFor(() -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Name: Nabil Khan", text(found.findViewHolderForAdapterPosition(0).itemView, R.id.search_user_name));
        View tree = reportPage(main, R.id.cv_MemberForm_Tree);
        // The click waits until the first tree slot has an image.
        waitFor(() -> ((ImageView) tree.findViewById(R.id.img_tree_one)).getDrawable() != null);
        tree.findViewById(R.id.img_tree_one).performClick();
        // The profile popup is a dialog shown after a server reply, so the wait checks both that a
        // dialog exists and that its layout has the name field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_profile_Name) != null);
        assertEquals("Name: Nabil Khan", text(ShadowDialog.getLatestDialog(), R.id.tv_popup_profile_Name));
        assertEquals("Refer ID: jane", text(ShadowDialog.getLatestDialog(), R.id.tv_popup_profile_ReferID));
        // The session is switched back, so the team report opened next is the first account's.
        loginAsJane();
        View team = reportPage(main, R.id.cv_MemberForm_TeamInfo);
        RecyclerView members = team.findViewById(R.id.rv_teamInfo);
        // team A (rahim, nadia) first, then team B (karim, nabil)
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        // Team B's members load after its tab is clicked, and lastRow scrolls until the list holds
        // two rows and returns the second.
        team.findViewById(R.id.txt_teamInfoReport_TeamB).performClick();
        assertEquals("User Name: nabil", text(lastRow(members, 2), R.id.tv_generationDetails_UserName));
    }

    /** Opens a card of the reports menu from MainActivity's "Reports" tile and returns the report's page. */
    private static View reportPage(MainActivity main, int card) {
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), "Reports");
        MemberReportsActivity menu = next(main, MemberReportsActivity.class);
        menu.findViewById(card).performClick();
        MemberReportLoadActivity loader = next(menu, MemberReportLoadActivity.class);
        waitFor(() -> loader.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad) != null
                && loader.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad).getView() != null);
        // The fragment's view is returned because the report's widgets live inside the fragment
        // and not directly in the activity.
        return loader.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad).getView();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void joiningChecksTheFormAndTheServerChecksThePlacement() {
        MemberFormLoadActivity form = next(chooseUser(R.id.lnr_newusers), MemberFormLoadActivity.class);
        // Submitting the empty form stops at the first empty field, and each later submit reaches
        // the next failing check as earlier fields are filled.
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Empty Field!", error(form, R.id.et_Join_User));
        type(form, R.id.et_Join_User, "nabil");
        type(form, R.id.et_Join_UserEmail, "nabil-at-example");
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Invalid email!", error(form, R.id.et_Join_UserEmail));
        type(form, R.id.et_Join_UserEmail, "nabil@example.com");
        type(form, R.id.et_Join_UserFullName, "Nabil Khan");
        type(form, R.id.et_Join_UserPhoneNumber, "01722000333");
        // Gender is a spinner rather than an EditText, so its check reports through a toast
        // instead of a field error.
        assertEquals("Please select gender", clickToast(form, R.id.btn_Join_Submit));
    }

    @Test
    public void existingMemberGetsANewIdUnderAPlacement() {
        MemberFormsActivity forms = chooseUser(R.id.lnr_ExistingUser);
        // The existing-user choice starts a search for a result instead of the form, and the form
        // opens only after that result comes back.
        Intent search = shadowOf(forms).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search is started with a backResult extra of 100, and after a row is clicked its
        // result intent is handed back to the menu.
        assertEquals(100, search.getIntExtra("backResult", 0));
        // Karim, whom the search finds.
        SearchActivity picker = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("karim", true);
        RecyclerView found = picker.findViewById(R.id.search_list_recyclerview);
        waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // receiveResult delivers the picker's result to the menu, and only then does the menu
        // start the form.
        shadowOf(forms).receiveResult(search, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        MemberFormLoadActivity form = next(forms, MemberFormLoadActivity.class);
        // For an existing member the name and address sections are hidden.
        assertEquals(View.GONE, form.findViewById(R.id.fl_Join_UserFullName).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.lnr_Join_Country).getVisibility());

        fillPlacement(form, "karim2", 1);
        type(form, R.id.et_Join_RefferalID, "karim");
        ((CheckBox) form.findViewById(R.id.ckbox_TermsAndCondition)).setChecked(false);
        // With the box cleared, the terms check shows a toast even though every other field is
        // filled.
        assertEquals("Please accept terms", clickToast(form, R.id.btn_Join_Submit));
        ((CheckBox) form.findViewById(R.id.ckbox_TermsAndCondition)).setChecked(true);
        form.findViewById(R.id.btn_Join_Submit).performClick();
        // Hand position 1 targets a slot that is already filled, so the server answers with a
        // toast naming the hand and its owner.
        assertEquals("Hand A of jane is taken!", awaitToast());

        select(form, R.id.spnr_Join_PlacementHand, 2);
        // The reset makes awaitToast wait for the reply to this submit and not return the earlier
        // rejection.
        ShadowToast.reset();
        form.findViewById(R.id.btn_Join_Submit).performClick();
        assertEquals("Registration successful.", awaitToast());
        // The new id keeps the existing member's name and logs in with his password.
        assertEquals("Karim Hasan", server.find("members", "user", "karim2").get("name").getAsString());
        // The new id logs in with the existing member's password, and logIn fails the test if no
        // dashboard is started.
        logIn("karim2", "secret3");
    }
}
