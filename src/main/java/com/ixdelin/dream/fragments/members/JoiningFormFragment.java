/*
 * Collects and validates a registration form and posts it in a single request. onCreateView reads
 * the user type and id from the host, fills the fixed spinners, hides or locks rows depending on
 * the type, and then starts two loads: agents and products, and the first level of the place
 * cascade. Every server call goes through call, which checks the connection, shows a progress
 * dialog and hands the body to a Done callback. setItems records each server spinner's ids in
 * spinnerIds, so id and selectedId can turn a chosen position back into a server id. Place
 * spinners chain through onItemSelected, and submit runs only after isValid passes.
 */
package com.ixdelin.dream.fragments.members;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.ixdelin.dream.CallBack.DataProviderFromActivity;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Remote.APIService;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a member under the logged-in sponsor. The host gives the user type: "0" a new person,
 * "1" a new id for the existing member USERID (the personal rows are hidden and the server takes
 * them from that member), "2" a new person at a given placement and hand (shown, not editable).
 * Agents, products and the country / division / district / thana / union cascade come from the
 * server; user, referral and placement names are checked when their field loses focus.
 */
public class JoiningFormFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {
    /**
     * Root of the inflated layout and the anchor for the connection snackbar.
     */
    View mView;
    @BindView(R.id.lnr_userImageSection)
    LinearLayout linearLayoutImageSection;
    @BindView(R.id.lnr_userImageUploadBtnSection)
    LinearLayout linearLayoutImageUploadSection;
    @BindView(R.id.et_Join_User)
    EditText editTextUser;
    @BindView(R.id.tv_Join_UserSuggest)
    TextView textViewJoinSuggest;
    @BindView(R.id.et_Join_UserEmail)
    EditText editTextUserEmail;
    @BindView(R.id.et_Join_UserFullName)
    EditText editTextFullName;
    @BindView(R.id.et_Join_UserPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.spnr_Join_userGender)
    Spinner spinnerGender;
    @BindView(R.id.spnr_Join_Agent)
    Spinner spinnerAgent;
    @BindView(R.id.spnr_Join_Country)
    Spinner spinnerCountry;
    @BindView(R.id.spnr_Join_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_Join_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_Join_Thana)
    Spinner spinnerThana;
    @BindView(R.id.spnr_Join_Union)
    Spinner spinnerUnion;
    @BindView(R.id.et_Join_UserNID)
    EditText editTextNID;
    @BindView(R.id.et_Join_RefferalID)
    EditText editTextRefferalID;
    @BindView(R.id.tv_Join_RefferalIDSuggest)
    TextView textViewRefferalIDSugg;
    @BindView(R.id.spnr_Join_ProductList)
    Spinner spinnerProductList;
    @BindView(R.id.et_Join_PlacementUserID)
    EditText editTextPlacementUserID;
    @BindView(R.id.tv_Join_PlacementUserSuggest)
    TextView textViewPlacementSuggest;
    @BindView(R.id.spnr_Join_PlacementHand)
    Spinner spinnerPlacementHand;
    @BindView(R.id.spnr_Join_UserBloodGroup)
    Spinner spinnerBloodGroup;
    @BindView(R.id.et_Join_UserNominee)
    EditText editTextUserNominee;
    @BindView(R.id.et_Join_UserPassword)
    EditText editTextUserPassword;
    @BindView(R.id.et_Join_RePassword)
    EditText editTextRepassword;
    @BindView(R.id.btn_Join_Submit)
    Button buttonSubmit;
    @BindView(R.id.fl_Join_User)
    FrameLayout frameLayoutUser;
    @BindView(R.id.fl_Join_UserEmail)
    FrameLayout frameLayoutUserEmail;
    @BindView(R.id.fl_Join_UserFullName)
    FrameLayout frameLayoutFullName;
    @BindView(R.id.fl_Join_UserPhoneNumber)
    FrameLayout frameLayoutPhoneNumber;
    @BindView(R.id.lnr_Join_userGender)
    LinearLayout linearLayoutGender;
    @BindView(R.id.lnr_Join_Agent)
    LinearLayout linearLayoutAgent;
    @BindView(R.id.lnr_Join_Country)
    LinearLayout linearLayoutCountry;
    @BindView(R.id.lnr_Join_Division)
    LinearLayout linearLayoutDivision;
    @BindView(R.id.lnr_Join_District)
    LinearLayout linearLayoutDistrict;
    @BindView(R.id.lnr_Join_Thana)
    LinearLayout linearLayoutThana;
    @BindView(R.id.lnr_Join_Union)
    LinearLayout linearLayoutUnion;
    @BindView(R.id.fl_Join_UserNID)
    FrameLayout frameLayoutNID;
    @BindView(R.id.fl_Join_RefferalID)
    FrameLayout frameLayoutRefferalID;
    @BindView(R.id.lnr_Join_ProductList)
    LinearLayout linearLayoutProductList;
    @BindView(R.id.fl_Join_PlacementUserID)
    FrameLayout frameLayoutPlacementUserID;
    @BindView(R.id.lnr_Join_PlacementHand)
    LinearLayout linearLayoutPlacementHand;
    @BindView(R.id.fl_Join_UserPassword)
    FrameLayout frameLayoutUserPassword;
    @BindView(R.id.fl_Join_RePassword)
    FrameLayout frameLayoutRepassword;
    @BindView(R.id.chose_image)
    Button buttonChoseImage;
    @BindView(R.id.user_newProfile_image)
    CircleImageView profileImage;
    @BindView(R.id.ckbox_TermsAndCondition)
    CheckBox checkBoxTermsAndCondition;
    @BindView(R.id.txt_TermsAndCondition_Popup)
    TextView textViewShowTermsPopup;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Both values come from the host through DataProviderFromActivity. userType selects which rows
     * are validated and shown, and both are sent with the form.
     */
    String userType, userID;
    /** The server ids behind the items of each server-filled spinner; item 0 is the prompt. */
    Map<Spinner, List<String>> spinnerIds = new HashMap<>();
    /**
     * Place spinners ordered from country down to union. An index here is the level used by
     * loadPlaces and onItemSelected.
     */
    Spinner[] places;
    /**
     * Parallel to places: each name gives the prompt text and, in lower case, the location type
     * sent to the server.
     */
    String[] placeNames = {"Country", "Division", "District", "Thana", "Union"};
    /**
     * Base64 JPEG of the picked image. It stays "" until an image is read, and is sent as it is.
     */
    String imageData = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_joining_form, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The host activity has to implement DataProviderFromActivity; otherwise this cast throws
        // ClassCastException.
        DataProviderFromActivity dataProvider = (DataProviderFromActivity) getActivity();
        userType = dataProvider.getUserType();
        userID = dataProvider.getUserID();

        // Fixed lists get no ids, so they have no spinnerIds entry. submit sends their selected
        // text through item instead.
        setItems(spinnerGender, "Gender", Arrays.asList("Male", "Female"), null);
        setItems(spinnerBloodGroup, "Blood Group", Arrays.asList("A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-"), null);
        setItems(spinnerPlacementHand, "Hand", Arrays.asList("A", "B"), null);
        places = new Spinner[]{spinnerCountry, spinnerDivision, spinnerDistrict, spinnerThana, spinnerUnion};

        if (userType.equals("1")) {
            // The existing member's personal data is kept; only the new id's rows are shown.
            for (View row : new View[]{frameLayoutUserEmail, frameLayoutFullName, frameLayoutPhoneNumber,
                    linearLayoutGender, linearLayoutCountry, linearLayoutDivision, linearLayoutDistrict,
                    linearLayoutThana, linearLayoutUnion, frameLayoutNID, frameLayoutUserPassword,
                    frameLayoutRepassword, linearLayoutImageSection, linearLayoutImageUploadSection}) {
                row.setVisibility(View.GONE);
            }
        } else if (userType.equals("2")) {
            editTextPlacementUserID.setText(dataProvider.getUserPlacementID());
            // The list mirrors the spinner positions: prompt at 0, A at 1, B at 2. A hand of "B"
            // therefore selects position 2.
            spinnerPlacementHand.setSelection(Arrays.asList("", "A", "B").indexOf(dataProvider.getUserPlacementHand()));
            // Disabling the field also makes onFocusChange skip the placement check for this type.
            editTextPlacementUserID.setEnabled(false);
            spinnerPlacementHand.setEnabled(false);
        }

        // The two loads are started independently, each with its own progress dialog.
        loadFormInfo();
        // Level 0 with parent id "0" requests the country list.
        loadPlaces(0, "0");
        // Only country to thana get the listener. Union is the last level, so nothing below it
        // needs loading.
        for (int i = 0; i < 4; i++) {
            places[i].setOnItemSelectedListener(this);
        }
        editTextUser.setOnFocusChangeListener(this);
        editTextRefferalID.setOnFocusChangeListener(this);
        editTextPlacementUserID.setOnFocusChangeListener(this);
        buttonSubmit.setOnClickListener(this);
        buttonChoseImage.setOnClickListener(this);
        textViewShowTermsPopup.setOnClickListener(this);
        return mView;
    }

    /** Fills a spinner with a "Select ..." prompt and the names; ids null keeps no server ids. */
    void setItems(Spinner spinner, String what, List<String> names, List<String> ids) {
        // Position 0 is the prompt, so the names start at position 1.
        List<String> items = new ArrayList<>();
        items.add("Select " + what);
        items.addAll(names);
        // A new adapter replaces the old items, and the spinner starts again from its first item.
        spinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, items));
        if (ids != null) {
            // The ids get a "0" at index 0 so that position i maps to id i. Example: names [X, Y]
            // with ids [7, 9] give items [Select ..., X, Y] and ids [0, 7, 9].
            List<String> all = new ArrayList<>();
            all.add("0");
            all.addAll(ids);
            spinnerIds.put(spinner, all);
        }
    }

    /** Fills a spinner from a server list of {id, name} (products also show their price). */
    void setItems(Spinner spinner, String what, JsonArray rows) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            ids.add(row.get("id").getAsString());
            // A row with a price gets a suffix; for example, name "Kit" with price "50" is shown
            // as "Kit (50 $)".
            names.add(row.get("name").getAsString() + (row.has("price") ? " (" + row.get("price").getAsString() + " $)" : ""));
        }
        setItems(spinner, what, names, ids);
    }

    /**
     * Only valid for spinners filled with ids. At position 0 it returns the placeholder "0".
     */
    String selectedId(Spinner spinner) {
        return spinnerIds.get(spinner).get(spinner.getSelectedItemPosition());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The level is the spinner's index in places, from 0 (country) to 3 (thana).
        int level = Arrays.asList(places).indexOf(parent);
        // A new choice empties every level below and loads the next one.
        for (int i = level + 1; i < places.length; i++) {
            setItems(places[i], placeNames[i], new ArrayList<String>(), new ArrayList<String>());
        }
        // Position 0 is the prompt, so no child level is loaded.
        if (position > 0) {
            loadPlaces(level + 1, selectedId((Spinner) parent));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String value = ((EditText) v).getText().toString().trim();
        // A check runs only when a field loses focus, is not empty, and is enabled.
        if (hasFocus || value.length() == 0 || !v.isEnabled()) {
            return;
        }
        if (v == editTextUser) {
            check("user", value, textViewJoinSuggest);
        } else if (v == editTextRefferalID) {
            check("referral", value, textViewRefferalIDSugg);
        } else {
            check("placement", value, textViewPlacementSuggest);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chose_image:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // Request code 100 is the one matched in onActivityResult.
                startActivityForResult(pick, 100);
                break;
            case R.id.txt_TermsAndCondition_Popup:
                new AlertDialog.Builder(getActivity()).setTitle("Terms and Conditions")
                        .setMessage(R.string.joinTermsText).setPositiveButton("OK", null).show();
                break;
            case R.id.btn_Join_Submit:
                if (isValid()) {
                    submit();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current image and imageData unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Try-with-resources closes the stream. Any failure while reading or decoding shows a
            // toast and keeps the earlier imageData.
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                profileImage.setImageBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Re-encodes the image as JPEG at quality 80. NO_WRAP keeps the Base64 text on one
                // line.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                imageData = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Image not readable!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Whitespace-only input counts as empty. The first empty field gets an error and the focus.
     */
    boolean filled(EditText editText) {
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError("Empty Field!");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The toast is built from the prompt in lower case; for example, "Select Agent" becomes
     * "Please select agent".
     */
    boolean picked(Spinner spinner) {
        if (spinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(getActivity(), "Please " + spinner.getItemAtPosition(0).toString().toLowerCase(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The checks of the rows shown, in the order of the form. */
    boolean isValid() {
        if (!filled(editTextUser)) {
            return false;
        }
        if (!userType.equals("1")) {
            if (!filled(editTextUserEmail)) {
                return false;
            }
            // The trimmed text must match Android's Patterns.EMAIL_ADDRESS.
            if (!Patterns.EMAIL_ADDRESS.matcher(editTextUserEmail.getText().toString().trim()).matches()) {
                editTextUserEmail.setError("Invalid email!");
                return false;
            }
            if (!filled(editTextFullName) || !filled(editTextPhoneNumber) || !picked(spinnerGender)) {
                return false;
            }
            for (Spinner place : places) {
                if (!picked(place)) {
                    return false;
                }
            }
            if (!filled(editTextNID)) {
                return false;
            }
        }
        if (!picked(spinnerAgent) || !filled(editTextRefferalID) || !picked(spinnerProductList)
                || !filled(editTextPlacementUserID) || !picked(spinnerPlacementHand)) {
            return false;
        }
        if (!userType.equals("1")) {
            // Length is taken without trimming; for example, "ab" is rejected and "abc" passes.
            if (editTextUserPassword.getText().toString().length() < 3) {
                editTextUserPassword.setError("Password too short!");
                return false;
            }
            if (!editTextUserPassword.getText().toString().equals(editTextRepassword.getText().toString())) {
                editTextRepassword.setError("Password not matched");
                return false;
            }
        }
        if (!checkBoxTermsAndCondition.isChecked()) {
            Toast.makeText(getActivity(), "Please accept terms", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the service for the base URL stored in the session.
     */
    APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /** Runs a call that answers error / error_report, with the progress dialog; done gets the body on error 0. */
    void call(Call<JsonObject> call, final String tag, final Done done) {
        // Offline, nothing is sent and done is never called.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is dismissed first. done receives the body of any successful HTTP
                // response, and each callback reads error itself if it needs to.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    done.onAnswer(response.body());
                } else {
                    Log.e(tag, "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Log.d(tag, "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callback that receives the parsed body of a call.
     */
    interface Done {
        void onAnswer(JsonObject body);
    }

    /**
     * A single response fills both the agent and product spinners, including their server ids.
     */
    void loadFormInfo() {
        call(api().getJoinFormInfo(appSessionManager.getUserDetails().get("userid")), "JOIN_INFO", new Done() {
            @Override
            public void onAnswer(JsonObject body) {
                if (body.get("error").getAsInt() == 0) {
                    setItems(spinnerAgent, "Agent", body.getAsJsonArray("agents"));
                    setItems(spinnerProductList, "Product", body.getAsJsonArray("products"));
                } else {
                    Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void loadPlaces(final int level, String parentId) {
        // The type is the lower-cased level name; for example, level 2 sends "district".
        call(api().getLocationList(placeNames[level].toLowerCase(), parentId), "JOIN_PLACES", new Done() {
            @Override
            public void onAnswer(JsonObject body) {
                // Fills the level's spinner from the "list" array of the answer.
                setItems(places[level], placeNames[level], body.getAsJsonArray("list"));
            }
        });
    }

    void check(String type, String value, final TextView suggest) {
        call(api().checkJoinInfo(type, value), "JOIN_CHECK", new Done() {
            @Override
            public void onAnswer(JsonObject body) {
                // Whatever the error value, the server's error_report is shown under the checked
                // field.
                suggest.setText(body.get("error_report").getAsString());
            }
        });
    }

    String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Returns the selected text, or "" at the prompt; for example, an unpicked blood group is sent
     * as "".
     */
    String item(Spinner spinner) {
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
    }

    /**
     * Returns the server id of the chosen item, or "" at the prompt.
     */
    String id(Spinner spinner) {
        return spinner.getSelectedItemPosition() > 0 ? selectedId(spinner) : "";
    }

    void submit() {
        Map<String, String> user = appSessionManager.getUserDetails();
        // All values are sent for every type, so for type "1" the hidden rows send whatever they
        // hold. The password goes untrimmed, as isValid measured it.
        call(api().submitJoiningForm(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"),
                userType, userID, text(editTextUser), text(editTextUserEmail), text(editTextFullName),
                text(editTextPhoneNumber), item(spinnerGender), id(spinnerAgent), id(spinnerCountry),
                id(spinnerDivision), id(spinnerDistrict), id(spinnerThana), id(spinnerUnion),
                text(editTextNID), text(editTextRefferalID), id(spinnerProductList),
                text(editTextPlacementUserID), item(spinnerPlacementHand), item(spinnerBloodGroup),
                text(editTextUserNominee), editTextUserPassword.getText().toString(), imageData), "JOIN_SUBMIT", new Done() {
            @Override
            public void onAnswer(JsonObject body) {
                Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                // Only error 0 closes the host activity. Otherwise the message is shown and the
                // form stays filled.
                if (body.get("error").getAsInt() == 0) {
                    getActivity().finish();
                }
            }
        });
    }
}
