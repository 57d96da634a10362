/*
 * Robolectric tests for two pages opened from home tiles: the paged Training Report list and the
 * Training Request form. The report tests scroll to the list's end to load the next page, make one
 * page load fail through a replaced server route, and recreate the activity to check a restored
 * report. The request test submits the form repeatedly to walk through its checks in order, then
 * reads the row the server stored.
 */
package com.ixdelin.dream.training;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.products.TileTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest extends TileTestBase {

    /**
     * Waits until the fragment container holds a page, since the tile's fragment transaction runs
     * later.
     */
    private static Fragment page(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer);
    }

    @Test
    public void trainingReportPages() {
        RecyclerView list = page(clickTile("Training Report")).getView().findViewById(R.id.trainingReportRecycler);
        // The first page holds 10 rows. Reaching row 9 loads the next page, which has one row, and
        // reaching that end shows the limit toast.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Title: Goal Setting", text(list, 0, R.id.trainingReportTitle));
        assertEquals("Cost: 700", text(list, 0, R.id.trainingReportCost));
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Name: Anwar Hossain", text(list, 10, R.id.trainingReportUser));
    }

    @Test
    public void aFailedPageIsAskedAgainAtTheNextBottom() {
        RecyclerView list = page(clickTile(logIn().get(), "Training Report")).getView().findViewById(R.id.trainingReportRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The replacement throws on every call to this route; running the returned Runnable puts
        // the previous route back.
        Runnable back = replaceRoute("getTrainingReports", f -> {
            throw new IllegalStateException("dropped");
        });
        list.scrollToPosition(9);
        waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        back.run();
        // Up the list and down to its end again, as a finger does.
        list.scrollBy(0, -5000);
        waitFor(() -> true);
        list.scrollBy(0, 5000);
        // Waits for either outcome, so a missing retry shows up as a failed assert rather than a
        // timeout.
        waitFor(() -> list.getAdapter().getItemCount() == 11 || "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aReportShownAgainByBackHoldsEachRowOnce() {
        ActivityController<MainActivity> controller = logIn();
        RecyclerView first = page(clickTile(controller.get(), "Training Report")).getView().findViewById(R.id.trainingReportRecycler);
        waitFor(() -> first.getAdapter().getItemCount() == 10);
        // Turned, the screen restores the report under the home page, where the tile opens it again.
        MainActivity main = controller.recreate().get();
        Fragment restored = page(main);
        waitFor(() -> ((RecyclerView) restored.getView().findViewById(R.id.trainingReportRecycler)).getAdapter().getItemCount() == 10);
        clickTile(main, "Training Report");
        // The tile's new page replaces the restored one, and the wait also requires that no dialog
        // is still showing.
        waitFor(() -> page(main) != restored && !ShadowDialog.getLatestDialog().isShowing());
        main.onBackPressed();
        waitFor(() -> restored.getView() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Back returns the restored page with its ten rows, none of them repeated.
        assertEquals(10, ((RecyclerView) restored.getView().findViewById(R.id.trainingReportRecycler)).getAdapter().getItemCount());
    }

    private static void choose(Spinner spinner, int item) {
        // Spinners fill from the server later, so this waits until the adapter has an entry at the
        // given position.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > item);
        spinner.setSelection(item);
    }

    @Test
    public void trainingRequestIsSent() {
        MainActivity main = clickTile("Training Request");
        Fragment form = page(main);
        choose(form.getView().findViewById(R.id.spinr_training_category), 2);
        for (int id : new int[]{R.id.et_training_Title, R.id.et_training_Details, R.id.et_training_Charge,
                R.id.et_training_Duration, R.id.et_trainingApp_Venue}) {
            ((EditText) form.getView().findViewById(id)).setText(id == R.id.et_training_Charge ? "450" : "Field sales");
        }
        form.getView().findViewById(R.id.btn_taining_RequestSubmit).performClick();
        EditText seats = form.getView().findViewById(R.id.et_trainingApp_Seats);
        // The loop above leaves seats empty, so the first submit marks that field.
        assertEquals("Empty Field!", seats.getError().toString());
        seats.setText("25");
        form.getView().findViewById(R.id.btn_taining_RequestSubmit).performClick();
        // The checks run in order: empty fields, then trainer, then date, then the charge and seat
        // values.
        assertEquals("Select a trainer!", ShadowToast.getTextOfLatestToast());

        choose(form.getView().findViewById(R.id.spinr_trainer_name), 2);
        choose(form.getView().findViewById(R.id.spnr_tRequest_Division), 1);
        choose(form.getView().findViewById(R.id.spnr_tRequest_District), 1);
        choose(form.getView().findViewById(R.id.spnr_tRequest_Thana), 1);
        form.getView().findViewById(R.id.btn_taining_RequestSubmit).performClick();
        assertEquals("Select the date!", ShadowToast.getTextOfLatestToast());
        form.getView().findViewById(R.id.tv_training_Date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 shows as 01 in the field.
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView date = form.getView().findViewById(R.id.tv_training_Date);
        waitFor(() -> date.getText().toString().equals("2027-01-15"));

        seats.setText("0");
        form.getView().findViewById(R.id.btn_taining_RequestSubmit).performClick();
        // Zero seats passes the empty check but fails the value check.
        waitFor(() -> ShadowToast.showedToast("Invalid charge or seats!"));
        seats.setText("25");
        form.getView().findViewById(R.id.btn_taining_RequestSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Training request sent."));
        JsonObject sent = server.table("training_requests").get(0).getAsJsonObject();
        // Category and trainer come from spinner position 2, and the three region spinners from
        // position 1. The server row stores these together with the typed title, charge, seats and
        // the picked date.
        assertEquals("C2 Field sales T2 450 25 2027-01-15 10 100 1000", sent.get("category").getAsString() + " "
                + sent.get("title").getAsString() + " " + sent.get("trainer").getAsString() + " " + sent.get("charge").getAsString()
                + " " + sent.get("seats").getAsString() + " " + sent.get("date").getAsString() + " " + sent.get("division").getAsString()
                + " " + sent.get("district").getAsString() + " " + sent.get("thana").getAsString());
        // A successful send clears the form, seats included.
        assertEquals("", seats.getText().toString());
    }
}
