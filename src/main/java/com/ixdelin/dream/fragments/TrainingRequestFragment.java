/*
 * Drives the form through three network stages that share one helper. At creation, district and
 * thana get only their prompt, then one request fills category, trainer and division. Picking a
 * division or a district requests the next level of places. Each spinner's server ids sit in
 * spinnerIds beside its names, so a selected position maps back to an id. Submit first checks
 * every field, then sends the ids and trimmed texts. Every request goes through call(), which
 * handles the connectivity check and the progress dialog.
 */
package com.ixdelin.dream.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The training request form, from its committed binding: category, title, details, trainer,
 * charge, duration, venue, seats, date and the division -> district -> thana place. Categories,
 * trainers and divisions come from getTrainingRequestInfo, the lower places from getLocationList;
 * submit sends the request with the member's credentials and shows the server's answer.
 */
public class TrainingRequestFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * These views are set by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.spinr_training_category)
    Spinner spinnerTrainingCategory;
    @BindView(R.id.et_training_Title)
    EditText editTextTraininTitle;
    @BindView(R.id.et_training_Details)
    EditText editTextTrainingDetails;
    @BindView(R.id.spinr_trainer_name)
    Spinner spinnerTrainingTrainer;
    @BindView(R.id.et_training_Charge)
    EditText editTextTrainingCharge;
    @BindView(R.id.et_training_Duration)
    EditText editTextTrainingDuration;
    @BindView(R.id.et_trainingApp_Venue)
    EditText editTextTrainingVenue;
    @BindView(R.id.et_trainingApp_Seats)
    EditText editTextTrainingSeats;
    @BindView(R.id.tv_training_Date)
    TextView textViewTrainingDate;
    @BindView(R.id.btn_taining_RequestSubmit)
    Button buttonRequestSubmit;
    @BindView(R.id.spnr_tRequest_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_tRequest_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_tRequest_Thana)
    Spinner spinnerThana;

    /**
     * Kept as the anchor view for the Snackbar in call().
     */
    private View mView;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /** The server ids behind each spinner's items; item 0 is the "Select ..." prompt. */
    private Map<Spinner, List<String>> spinnerIds = new HashMap<>();
    /**
     * Empty until a date is picked; isFilled rejects the empty value, and a successful submit
     * resets it.
     */
    private String trainingDate = "";

    public TrainingRequestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_training_request, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Prompt-only lists give district and thana an id list from the start, so id() and
        // isFilled work before any division is chosen.
        setItems(spinnerDistrict, "District", new JsonArray());
        setItems(spinnerThana, "Thana", new JsonArray());
        // Runs asynchronously; category, trainer and division get their items and ids only when
        // the answer arrives.
        loadFormInfo();
        // Only division and district get this listener, because thana is the last level.
        spinnerDivision.setOnItemSelectedListener(this);
        spinnerDistrict.setOnItemSelectedListener(this);
        textViewTrainingDate.setOnClickListener(this);
        buttonRequestSubmit.setOnClickListener(this);
        return mView;
    }

    /** Fills a spinner with a "Select ..." prompt and the names of a server list of {id, name}. */
    private void setItems(Spinner spinner, String what, JsonArray rows) {
        // names and ids grow in step, so index i of one matches index i of the other. For example,
        // rows [{"id":"7","name":"A"}] with what "Division" give names ["Select Division","A"] and
        // ids ["0","7"]. Each row must have both a name and an id member.
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        names.add("Select " + what);
        ids.add("0");
        for (JsonElement e : rows) {
            names.add(e.getAsJsonObject().get("name").getAsString());
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        // Replaces any earlier ids for this spinner, keeping them in step with the adapter just
        // set.
        spinnerIds.put(spinner, ids);
    }

    private String id(Spinner spinner) {
        // Needs setItems to have run for this spinner; the prompt at position 0 yields "0".
        return spinnerIds.get(spinner).get(spinner.getSelectedItemPosition());
    }

    private void loadFormInfo() {
        // This request sends the session's userid, not the credential triple that submitRequest
        // sends.
        call(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getTrainingRequestInfo(appSessionManager.getUserDetails().get("userid")), body -> {
            // A non-zero error shows the server's text and leaves category, trainer and division
            // unfilled.
            if (body.get("error").getAsInt() != 0) {
                Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                return;
            }
            setItems(spinnerTrainingCategory, "Category", body.getAsJsonArray("categories"));
            setItems(spinnerTrainingTrainer, "Trainer", body.getAsJsonArray("trainers"));
            setItems(spinnerDivision, "Division", body.getAsJsonArray("divisions"));
        });
    }

    /** A new division loads its districts, a new district its thanas; the levels below empty. */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // parent is either the division or the district spinner; the flag picks both the level to
        // request and the spinner to fill.
        final boolean division = parent == spinnerDivision;
        if (division) {
            // The lower levels are cleared first, so a district or thana from the old choice
            // cannot stay selected while the new list loads.
            setItems(spinnerDistrict, "District", new JsonArray());
        }
        setItems(spinnerThana, "Thana", new JsonArray());
        // Position 0 is the prompt, so choosing it only empties the lower levels without a
        // request.
        if (position > 0) {
            // This requests "district" with the chosen division's id, or "thana" with the chosen
            // district's id; the answer's "list" array fills the spinner one level down.
            call(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getLocationList(division ? "district" : "thana", id((Spinner) parent)), body ->
                    setItems(division ? spinnerDistrict : spinnerThana, division ? "District" : "Thana",
                            body.getAsJsonArray("list")));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        if (v == textViewTrainingDate) {
            // The picker opens on today's date.
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
                // The picker's month is 0-based, so 1 is added and January becomes 01. %04d and
                // %02d zero-pad each part, so month 0 and day 5 end as "-01-05".
                trainingDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                textViewTrainingDate.setText(trainingDate);
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (isFilled()) {
            submitRequest();
        }
    }

    /** Every text needs a value and every list a choice; the first gap is pointed out. */
    private boolean isFilled() {
        // Text fields are checked first, in this order; the first blank one gets an error mark and
        // focus, and checking stops there.
        for (EditText editText : Arrays.asList(editTextTraininTitle, editTextTrainingDetails, editTextTrainingCharge,
                editTextTrainingDuration, editTextTrainingVenue, editTextTrainingSeats)) {
            if (editText.getText().toString().trim().isEmpty()) {
                editText.setError("Empty Field!");
                editText.requestFocus();
                return false;
            }
        }
        String[] what = {"a category", "a trainer", "a division", "a district", "a thana"};
        Spinner[] spinners = {spinnerTrainingCategory, spinnerTrainingTrainer, spinnerDivision, spinnerDistrict, spinnerThana};
        for (int i = 0; i < spinners.length; i++) {
            // A position below 1 covers both the prompt (0) and no selection (-1). For example,
            // with a district chosen but no thana, the check stops at "Select a thana!".
            if (spinners[i].getSelectedItemPosition() < 1) {
                Toast.makeText(getActivity(), "Select " + what[i] + "!", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // The date is checked last, after every text field and list.
        if (trainingDate.isEmpty()) {
            Toast.makeText(getActivity(), "Select the date!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void submitRequest() {
        Map<String, String> user = appSessionManager.getUserDetails();
        // The argument order must match the service method. The ids come from id(), and the texts
        // are trimmed the same way isFilled checked them.
        call(ApiUtils.getApiService(user.get("baseURL")).submitTrainingRequest(user.get("UserName"),
                user.get("UserPass"), user.get("UserCategory"), id(spinnerTrainingCategory),
                editTextTraininTitle.getText().toString().trim(), editTextTrainingDetails.getText().toString().trim(),
                id(spinnerTrainingTrainer), editTextTrainingCharge.getText().toString().trim(),
                editTextTrainingDuration.getText().toString().trim(), editTextTrainingVenue.getText().toString().trim(),
                editTextTrainingSeats.getText().toString().trim(), trainingDate, id(spinnerDivision),
                id(spinnerDistrict), id(spinnerThana)), body -> {
            // error_report is shown whether the request succeeded or not.
            Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
            if (body.get("error").getAsInt() == 0) {
                // A sent request clears the form for the next one.
                for (EditText editText : Arrays.asList(editTextTraininTitle, editTextTrainingDetails,
                        editTextTrainingCharge, editTextTrainingDuration, editTextTrainingVenue, editTextTrainingSeats)) {
                    editText.setText("");
                }
                spinnerTrainingCategory.setSelection(0);
                spinnerTrainingTrainer.setSelection(0);
                // Setting division back to its prompt triggers onItemSelected, which also empties
                // district and thana.
                spinnerDivision.setSelection(0);
                trainingDate = "";
                textViewTrainingDate.setText("");
            }
        });
    }

    /**
     * Lets each caller of call() pass its own step for handling a successful HTTP answer.
     */
    private interface Answer {
        void onAnswer(JsonObject body);
    }

    /** Runs one call behind the progress dialog; the answer goes to the given step. */
    private void call(Call<JsonObject> call, final Answer answer) {
        // When offline, only a Snackbar is shown: no dialog opens and the answer step never runs.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The dialog blocks the form until the request ends; each callback path dismisses it
        // first.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                // Only 2xx bodies reach the answer, which must itself check the body's error
                // field.
                if (response.isSuccessful()) {
                    answer.onAnswer(response.body());
                } else {
                    Log.e("TRAINING_REQUEST", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the answer step never runs, so the form keeps its current state.
                dialog.dismiss();
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
