/*
 * Tests the login and forgot-password screens against the stub server from ServerTestBase. logIn
 * types a user name and password and presses the login button. Tests of a successful login wait
 * for the activity to finish, then read the stored session through AppSessionManager. Tests of a
 * refused login check the toast or dialog, and check that no session is saved and no next activity
 * starts.
 */
package com.ixdelin.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.ServerTestBase;
import com.ixdelin.dream.server.StubServer;
import com.ixdelin.dream.store.AppSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestBase {

    private LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(LoginActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_login_userName)).setText(user);
        ((EditText) activity.findViewById(R.id.et_login_userPassword)).setText(password);
        activity.findViewById(R.id.btn_login_loginUser).performClick();
    }

    @Test
    public void seededMemberLogsInAndMainActivityOpens() {
        LoginActivity activity = launch();
        logIn(activity, "jane", "secret1");
        // A successful login finishes the login activity, and the started intent must name
        // MainActivity.
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppSessionManager session = new AppSessionManager(activity);
        HashMap<String, String> user = session.getUserDetails();
        assertTrue(session.isLoggedIn());
        assertEquals("101", user.get("userid"));
        assertEquals("member", user.get("UserCategory"));
        // Besides the user id and category, the session stores the base URL and the geo position
        // taken from the login answers.
        assertEquals("https://api.example/", user.get("baseURL"));
        assertEquals("23.8103, 90.4125", session.getGeoDetails().get("GeoLatlon"));
        assertEquals("jane", server.find("members", "token", "").get("user").getAsString());
    }

    @Test
    public void memberWithoutGeoGetsTheDefaultPosition() {
        LoginActivity activity = launch();
        logIn(activity, "rahim", "secret2");
        waitFor(activity::isFinishing);
        // rahim's login, with no stored position, must leave the default coordinates in the
        // session.
        assertEquals("21.748167, 89.1149493", new AppSessionManager(activity).getGeoDetails().get("GeoLatlon"));
    }

    @Test
    public void geoAnswerWithoutGeoOrRangeGetsTheDefaults() {
        StubServer.Route geo = server.route("getGeoLatLong");
        // The stub's own answer is fetched and then stripped of geo and range, so the session must
        // fall back to the default position and a range of 10.
        replaceRoute("getGeoLatLong", f -> {
            JsonObject o = geo.answer(f);
            o.remove("geo");
            o.remove("range");
            return o;
        });
        LoginActivity activity = launch();
        logIn(activity, "jane", "secret1");
        waitFor(activity::isFinishing);
        HashMap<String, String> geoData = new AppSessionManager(activity).getGeoDetails();
        assertEquals("21.748167, 89.1149493", geoData.get("GeoLatlon"));
        assertEquals("10", geoData.get("GeoRange"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity activity = launch();
        logIn(activity, "jane", "wrong-password");
        // The refusal arrives as a toast after the server answers, so the test waits for it before
        // checking that nothing was saved or started.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong login information.", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppSessionManager(activity).isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyUserNameShowsTheDialog() {
        LoginActivity activity = launch();
        logIn(activity, "", "secret1");
        // The dialog is read right after the click, without waiting.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User Name Field is Empty",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void forgotPasswordAnswersFromTheMemberTable() {
        LoginActivity login = launch();
        login.findViewById(R.id.txt_login_forgotPass).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());

        // The same intent builds two separate activities, one for each user name. The unknown name
        // must keep its screen open, while the known name finishes its own.
        ForgotPasswordActivity unknown = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ((EditText) unknown.findViewById(R.id.et_forgotPass_userName)).setText("nobody");
        unknown.findViewById(R.id.btn_forgotPass_loginUser).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No member has that user name.", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());

        ForgotPasswordActivity known = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ((EditText) known.findViewById(R.id.et_forgotPass_userName)).setText("jane");
        known.findViewById(R.id.btn_forgotPass_loginUser).performClick();
        waitFor(known::isFinishing);
        // The toast shows only the last digits of the member's number.
        assertEquals("A new password was sent to ******0101.", ShadowToast.getTextOfLatestToast());
    }
}
