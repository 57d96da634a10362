/*
 * Builds the edit form, then loadProfile fetches the profile rows and copies each one into the
 * field whose position in TITLES matches, sending the blood group to the spinner. updateProfile
 * checks name and phone, posts every field in one request, and closes the screen when the server
 * reports success. onActivityResult reads a picked image into memory, shows it at once and uploads
 * it as Base64 text. TITLES and fields() share one order, so adding or moving a field means
 * changing both together.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.ProfileListModel;
import com.ixdelin.dream.model.ProfileModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the member's profile: the fields are filled from the profile rows of the same titles,
 * "More" shows the family fields, and Update saves them all; ProfileFragment reads them again when
 * it resumes. Upload Image sends a picked picture as the member's photo.
 */
public class ProfileEditActivity extends AppCompatActivity {

    EditText editTextName, editTextPhoneNumber, editTextBirthDate, editTextAddress, editTextProfession, editTextNID,
            editTextFatherName, edittextMotherName, edittextNominee;
    Spinner spinnerBloodGroup;
    Button buttonUpdateInfo, buttonMore, uploadImage;
    CircleImageView profileImage;

    /**
     * Server row titles listed in the same order as fields(): "Name" is index 0 and fills
     * editTextName, and "Nominee" is index 8 and fills edittextNominee.
     */
    private static final List<String> TITLES = Arrays.asList("Name", "Phone Number", "Birth Date", "Address",
            "Profession", "NID", "Father's Name", "Mother's Name", "Nominee");
    /**
     * Index 0 is a placeholder, not a blood group; both loading and saving treat position 0 as no
     * value.
     */
    private static final List<String> BLOOD_GROUPS = Arrays.asList("Select Blood Group", "A+", "A-", "B+", "B-",
            "AB+", "AB-", "O+", "O-");

    /**
     * Request code that lets onActivityResult tell this image pick apart from other results.
     */
    private static final int PICK_IMAGE = 1;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_profileEdit);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        spinnerBloodGroup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, BLOOD_GROUPS));
        // Each press flips the family section between VISIBLE and GONE; GONE also frees the
        // section's layout space.
        buttonMore.setOnClickListener(v -> {
            View more = findViewById(R.id.lnr_profileEdit_More);
            more.setVisibility(more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        buttonUpdateInfo.setOnClickListener(v -> updateProfile());
        uploadImage.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        loadProfile();
    }

    /**
     * Builds a new array on each call, ordered to match TITLES so that a title's index selects its
     * field.
     */
    private EditText[] fields() {
        return new EditText[]{editTextName, editTextPhoneNumber, editTextBirthDate, editTextAddress, editTextProfession,
                editTextNID, editTextFatherName, edittextMotherName, edittextNominee};
    }

    /**
     * Without a connection it only shows a toast and sends no request, which leaves the form
     * empty.
     */
    private void loadProfile() {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService("http://backend.example/").getProfileInfo(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        if (response.isSuccessful() && response.body().getError() == 0) {
                            // Rows can arrive in any order because each one is placed by its
                            // title. Example: a row titled "NID" has index 5 and fills
                            // editTextNID; a row with an unknown title is ignored.
                            for (ProfileListModel row : response.body().getProfiles()) {
                                int i = TITLES.indexOf(row.getTitle());
                                if (i >= 0) {
                                    fields()[i].setText(row.getDetails());
                                } else if (row.getTitle().equals("Blood Group")) {
                                    // An unknown or empty group gives indexOf -1, which Math.max
                                    // raises to 0, the placeholder; "B+" selects position 3.
                                    spinnerBloodGroup.setSelection(Math.max(0, BLOOD_GROUPS.indexOf(row.getDetails())));
                                }
                            }
                        } else {
                            // One toast covers both an HTTP failure and a nonzero error code.
                            Toast.makeText(ProfileEditActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ProfileEditActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Only name and phone are required, and both are checked after trimming, so spaces alone count
     * as empty; the other fields may be left blank.
     */
    private void updateProfile() {
        if (editTextName.getText().toString().trim().isEmpty()) {
            editTextName.setError("Enter your name!");
            return;
        }
        if (editTextPhoneNumber.getText().toString().trim().isEmpty()) {
            editTextPhoneNumber.setError("Enter your phone number!");
            return;
        }
        // Checked after the field checks, so field errors still show when the device is offline.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Position 0, the placeholder, is sent as an empty string instead of its label.
        String bloodGroup = spinnerBloodGroup.getSelectedItemPosition() > 0 ? spinnerBloodGroup.getSelectedItem().toString() : "";
        // All values are trimmed and passed in a fixed positional order that has to match the
        // parameters of updateProfileInfo.
        ApiUtils.getApiService("http://backend.example/").updateProfileInfo(appSessionManager.getUserDetails().get("userid"),
                editTextName.getText().toString().trim(), editTextPhoneNumber.getText().toString().trim(),
                editTextBirthDate.getText().toString().trim(), editTextAddress.getText().toString().trim(),
                editTextProfession.getText().toString().trim(), editTextNID.getText().toString().trim(),
                editTextFatherName.getText().toString().trim(), edittextMotherName.getText().toString().trim(),
                edittextNominee.getText().toString().trim(), bloodGroup).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed first, so it closes on every response that arrives.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // The server's report text is shown for both outcomes; only error 0 finishes
                    // the screen, so a refused update keeps the user's input for another try.
                    Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("error").getAsInt() == 0) {
                        finish();
                    }
                } else {
                    Log.e("PROFILE_EDIT", "Error :" + response.code());
                    Toast.makeText(ProfileEditActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ProfileEditActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results of other requests, a cancelled pick, and a result that carries no
        // content address.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] image;
        // try-with-resources closes the stream whether the read succeeds or fails; the whole image
        // is copied into memory in 8192-byte chunks.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            image = out.toByteArray();
        } catch (IOException e) {
            // A read failure stops here, before the preview changes or any upload starts.
            Toast.makeText(this, "Image not readable!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The preview is set from the local bytes before the upload, so it shows even if the
        // upload then fails.
        profileImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        // Sends the stored user id and the image as Base64 with NO_WRAP, which gives one line with
        // no breaks at about four thirds the image's size; no progress dialog is shown, so only a
        // toast reports the outcome.
        ApiUtils.getApiService("http://backend.example/").uploadProfileImage(appSessionManager.getUserDetails().get("userid"),
                Base64.encodeToString(image, Base64.NO_WRAP)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileEditActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ProfileEditActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The up arrow behaves like Back and leaves without saving any edits.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
