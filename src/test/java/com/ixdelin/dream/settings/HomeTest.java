/*
 * Checks the main screen's home page. It fills the company fields from the company table that the
 * test server answers with, speaks a greeting through TextToSpeech, falls back to the email when
 * the phone is empty, and shows a snackbar when offline. The last test recreates the screen while
 * the company answer is held back by holdRoute, then releases it.
 */
package com.ixdelin.dream.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.LoginActivity;
import com.ixdelin.dream.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SettingsTestBase {

    /**
     * Reads a view of the whole activity, which the company fields and the snackbar both live in.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheCompanyAndGreets() {
        // Makes the shadow report the UK locale as available before the screen creates its
        // TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        MainActivity main = openMain();
        // The company fields fill only when the server's answer arrives, so the test waits for the
        // name before checking the others.
        waitFor(() -> !text(main, R.id.txt_Home_CompanyName).isEmpty());
        assertEquals("Sample Network Ltd", text(main, R.id.txt_Home_CompanyName));
        assertEquals("12 Kemal Ataturk Avenue, Banani, Dhaka", text(main, R.id.txt_Home_CompanyAddress));
        assertEquals("+880 2 9870011", text(main, R.id.txt_Home_CompanyPhone));
        assertEquals("www.samplenetwork.example", text(main, R.id.txt_Home_CompanyWebsite));
        assertEquals("Karim Ahmed", text(main, R.id.txt_Home_HeadName));
        assertEquals("Managing Director", text(main, R.id.txt_Home_HeadDesignation));
        assertEquals("Sample Network Ltd sells health and home products through its members since 2012.",
                text(main, R.id.txt_Home_AboutCompany));

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow never calls the init listener itself, so the test reports success by hand,
        // after which the greeting has been spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Welcome to BF online Shop.", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void noPhoneShowsTheEmailAndAHeadWithoutDesignationShowsWhole() {
        // Edits the first row of the server's company table before the screen asks for it. An
        // empty phone makes the phone view show the email, and a head value holding only a name
        // leaves the designation view empty.
        JsonObject company = server.table("company").get(0).getAsJsonObject();
        company.addProperty("institute_phone", "");
        company.addProperty("head_of_institute", "Karim Ahmed");
        MainActivity main = openMain();
        waitFor(() -> !text(main, R.id.txt_Home_CompanyName).isEmpty());
        assertEquals("info@samplenetwork.example", text(main, R.id.txt_Home_CompanyPhone));
        assertEquals("Karim Ahmed", text(main, R.id.txt_Home_HeadName));
        assertEquals("", text(main, R.id.txt_Home_HeadDesignation));
    }

    /** Offline, the home page asks nothing and says so. */
    @Test
    public void offlineHomeSaysSo() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, which the page reports in a snackbar instead of
        // filling the fields.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = openMain();
        waitFor(() -> main.findViewById(R.id.snackbar_text) != null);
        assertEquals("(*_*) Internet connection problem!", text(main, R.id.snackbar_text));
    }

    /** Logged in, the member turns the screen before the company answer comes: it goes to no screen. */
    @Test
    public void homeTurnedBeforeTheCompanyAnswer() {
        // Logs in through the real login screen and opens MainActivity from the intent it started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_userName)).setText("jane");
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText("secret1");
        login.findViewById(R.id.btn_login_loginUser).performClick();
        waitFor(login::isFinishing);
        // The company answer is held from here until answer.run.
        Runnable answer = holdRoute("getConpanyInfo");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        // recreate replaces the activity before the held answer reaches the first one.
        main.recreate();
        answer.run();
        // Waits for at least one second, and until the instance current after the recreate shows
        // the company name, which gives the released answer time to reach the old instance.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end && "Sample Network Ltd".equals(text(main.get(), R.id.txt_Home_CompanyName)));
    }
}
