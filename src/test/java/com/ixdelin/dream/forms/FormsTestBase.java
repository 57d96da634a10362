package com.ixdelin.dream.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.activity.AccountsActivity;
import com.ixdelin.dream.activity.LoginActivity;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.activity.MemberFormLoadActivity;
import com.ixdelin.dream.activity.MemberFormsActivity;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.SearchUserActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the forms tests: open a MainActivity tile, follow started intents, fill forms.
 */
abstract class FormsTestBase extends ServerTestBase {

    /** Logs jane in, opens MainActivity and clicks the tile with this title. */
    static MainActivity clickTile(String title) {
        loginAsJane();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), title);
        return main;
    }

    /** Clicks the tile with this title in a grid of tiles. */
    static void clickTile(RecyclerView tiles, String title) {
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            final int p = i;
            waitFor(() -> tiles.findViewHolderForAdapterPosition(p) != null);
            RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(i);
            if (title.equals(((TextView) tile.itemView.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString())) {
                tile.itemView.performClick();
                return;
            }
        }
        fail("No tile " + title);
    }

    /** Opens the forms menu from its tile and waits for the server's menu. */
    static MemberFormsActivity forms() {
        MemberFormsActivity forms = next(clickTile("Forms"), MemberFormsActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return forms;
    }

    /** Clicks a card of the forms menu and opens the loader it starts. */
    static MemberFormLoadActivity card(int cardId) {
        MemberFormsActivity forms = forms();
        forms.findViewById(cardId).performClick();
        MemberFormLoadActivity loader = next(forms, MemberFormLoadActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** Logs in through LoginActivity and opens the MainActivity it starts. */
    static MainActivity logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_userName, user);
        type(login, R.id.et_login_userPassword, password);
        login.findViewById(R.id.btn_login_loginUser).performClick();
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }

    /** Opens a report tile of jane's Transaction page; returns its list of the given id once it shows. */
    static RecyclerView report(String tile, int listId) {
        loginAsJane();
        return report(Robolectric.buildActivity(MainActivity.class).setup().get(), tile, listId);
    }

    /** Opens a report tile of the Transaction page from MainActivity. */
    static RecyclerView report(MainActivity main, String tile, int listId) {
        clickTile(main.findViewById(R.id.dashBoardRecyclerMain), "Transaction");
        AccountsActivity accounts = next(main, AccountsActivity.class);
        clickTile(accounts.findViewById(R.id.dashBoardRecyclerAccounts), tile);
        MemberReportLoadActivity loader = next(accounts, MemberReportLoadActivity.class);
        waitFor(() -> loader.findViewById(listId) != null && ((RecyclerView) loader.findViewById(listId)).getAdapter() != null);
        return loader.findViewById(listId);
    }

    /** Shows the last row of a list, which loads pages until it holds the given rows, and returns that row. */
    static View lastRow(RecyclerView list, int rows) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.scrollToPosition(rows - 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list.findViewHolderForAdapterPosition(rows - 1).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Answers the member picker the activity started (SearchUserActivity) with a member. */
    static void pick(Activity activity, String id, String name) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchUserActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("id", id).putExtra("name", name));
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the spinner holds the server's options, then selects one. */
    static void select(Activity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
    }

    /** Clicks and returns the toast shown right after. */
    static String clickToast(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        String shown = ShadowToast.getTextOfLatestToast();
        // a later awaitToast waits for a new toast
        ShadowToast.reset();
        return shown;
    }

    /** Waits for a toast (e.g. the server's answer) and returns it. */
    static String awaitToast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the positive button of the confirm dialog showing now. */
    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            fail("No confirm dialog");
        }
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A member's wallet balance on the server. */
    double balance(String member) {
        return server.find("wallets", "member", member).get("balance").getAsDouble();
    }
}
