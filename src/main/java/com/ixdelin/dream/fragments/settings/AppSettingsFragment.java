/*
 * Settings screen built from rows and switches. The SMS switch stores its state in the session,
 * the emergency and restore rows open other screens, and the backup row asks for confirmation and
 * then uploads the device's contacts. ButterKnife binds the views in onCreateView before any
 * listener is set, and onResume copies the stored SMS state onto the switch each time the screen
 * returns. Backup runs in two steps that share the contactName, phoneNumber and emailAddress
 * fields. getContactList builds comma-joined lists from the contacts provider, and backupContacts
 * trims the trailing commas and sends all three lists in one request.
 */
package com.ixdelin.dream.fragments.settings;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.EmergencyContractEntry;
import com.ixdelin.dream.activity.RestoreContactListActivity;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single click listener for every bound row and switch, and onClick dispatches by
 * view id.
 */
public class AppSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * The bound fields are not private because the binding class assigns them directly.
     */
    @BindView(R.id.lnr_goEmergencyNumber) LinearLayout linearLayoutEmergencyNumberl;

    @BindView(R.id.lnr_goPrivicy) LinearLayout linearLayoutPrivacy;

    @BindView(R.id.lnr_goNotification) LinearLayout linearLayoutNotification;

    @BindView(R.id.lnr_goBackupPhoneNumber) LinearLayout linearLayoutBackupAllContacts;
    @BindView(R.id.lnr_goRestorePhoneNumber) LinearLayout linearLayoutRestoreNumber;

    /**
     * The switches react to clicks, not checked-change events. Only user taps update the session,
     * and setChecked in onResume does not write back.
     */
    @BindView(R.id.sws_Settings_OnOffSmsSystem) Switch switchSMSSystem;
    @BindView(R.id.sws_Settings_AutoSpeechOnOffSystem) Switch switchSpeakingSystem;

    private View mView;

    /**
     * Accumulators shared by getContactList and backupContacts. They hold the lists between the
     * provider read and the upload, and they are reset after a successful upload.
     */
    String contactName = "", phoneNumber = "", emailAddress = "";

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_settings, container, false);

        // Must run before any listener is set, since the bound fields are null until then.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        linearLayoutPrivacy.setOnClickListener(this);

        linearLayoutNotification.setOnClickListener(this);

        linearLayoutEmergencyNumberl.setOnClickListener(this);

        switchSMSSystem.setOnClickListener(this);

        switchSpeakingSystem.setOnClickListener(this);

        linearLayoutBackupAllContacts.setOnClickListener(this);
        linearLayoutRestoreNumber.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the switch matches the stored session value even if that value
        // changed while the screen was away.
        if (!appSessionManager.isBackgroundSMSSystemEnable()) {
            switchSMSSystem.setChecked(false);
        } else {
            switchSMSSystem.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnr_goEmergencyNumber:
                startActivity(new Intent(getActivity(), EmergencyContractEntry.class));
                break;
            case R.id.lnr_goBackupPhoneNumber:
                showConfirmPopup();
                break;
            case R.id.lnr_goRestorePhoneNumber:
                startActivity(new Intent(getActivity(), RestoreContactListActivity.class));
                // Replaces the default transition with a fade, only for the restore screen.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.sws_Settings_OnOffSmsSystem:
                // The switch has already toggled when the click arrives, so isChecked gives the
                // new state to store.
                if (switchSMSSystem.isChecked()) {
                    appSessionManager.smsEnableDisable(true);
                } else {
                    appSessionManager.smsEnableDisable(false);
                }
                break;
            case R.id.sws_Settings_AutoSpeechOnOffSystem:
                // The speech setting is not stored anywhere
                switchSpeakingSystem.isChecked();
                break;
            default:
                break;
        }
    }

    private void showConfirmPopup() {
        // The dialog cannot be cancelled, so the user must choose Confirm or Cancel. Only Confirm
        // reads and uploads the contacts.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Confirmation for backup");
        alertDialog.setMessage("Are you sure to backup your device contacs to use this service.");
        /*
            Confirm starts the backup
        */
        alertDialog.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getContactList();
            }
        });
        /*
            Cancel from dialog
        */
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        /*
            show dialog
        */
        alertDialog.create().show();
    }

    /**
     * Builds three comma-joined lists with one entry per phone number, not one per contact. For
     * example, a contact "A" with numbers 111 and 222 adds "A,A," to contactName, "111,222," to
     * phoneNumber and "0,0," to emailAddress. The email slot is always "0". A comma in a name
     * becomes a space, so "Hasan, Karim" is kept as "Hasan Karim" and the lists stay in line.
     */
    private void getContactList() {
        // Drop leftovers from an earlier backup that did not succeed
        contactName = "";
        phoneNumber = "";
        emailAddress = "";
        ContentResolver contentResolver = getActivity().getContentResolver();
        // Queries every contact with all columns. The count check skips the loop when the provider
        // returns no rows or a null cursor.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        int count = cursor != null ? cursor.getCount() : 0;
        if (count > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // Contacts without a phone number are skipped, so they never appear in any of the
                // three lists.
                if (hasPhoneNumber > 0) {
                    //This is to read multiple phone numbers associated with the same contact
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    // The phone query matches this contact's _ID, passed as a bound argument
                    // rather than joined into the selection text.
                    while (phoneCursor.moveToNext()) {
                        String phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // String.valueOf turns a null display name into the text "null", so that
                        // entry still lines up with its number.
                        contactName += String.valueOf(name).replaceAll(",\\s*", " ") + ",";
                        phoneNumber += phoneNo + ",";
                        emailAddress += "0" + ",";
                    }
                    // Each per-contact phone cursor is closed before the next contact is read.
                    phoneCursor.close();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // Runs whether or not any number was found; backupContacts reports the empty case.
        backupContacts();
    }

    /**
     * Trims one trailing comma from each list, so "A,A," becomes "A,A". An empty list stays empty
     * and leads to the "No contact found" toast.
     */
    private void backupContacts() {
        if (contactName != null && contactName.length() > 0) {
            contactName = contactName.substring(0, contactName.length() - 1);
        }
        if (phoneNumber != null && phoneNumber.length() > 0) {
            phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 1);
        }
        if (emailAddress != null && emailAddress.length() > 0) {
            emailAddress = emailAddress.substring(0, emailAddress.length() - 1);
        }
        if (contactName.length() > 0 && contactName != null) {
            if (checkInternetConnection.isInternetAvailable(getActivity())) {
                final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                // Along with the three lists, the request sends the session's UserName,
                // UserCategory and baseURL. The server is the fixed address given to getApiService
                // here, not baseURL.
                Call<JsonObject> call = ApiUtils.getApiService("https://backup.example/")
                        .backupContacts(appSessionManager.getUserDetails().get("UserName"),
                                        appSessionManager.getUserDetails().get("UserCategory"), contactName, phoneNumber,
                                        emailAddress, appSessionManager.getUserDetails().get("baseURL") );
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(getActivity(), "Successfully backup!", Toast.LENGTH_SHORT).show();
                                // The lists are cleared only on success. On an error they keep
                                // their trimmed text until getContactList resets them on the next
                                // backup.
                                contactName = "";
                                phoneNumber = "";
                                emailAddress = "";
                            } else {
                                String errorReport = response.body().get("error_report").getAsString();
                                Toast.makeText(getActivity(), "" + errorReport, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("BACKUP_CONTACTS", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        materialDialog.dismiss();
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (getActivity() == null) return;
                        materialDialog.dismiss();
                        Log.d("BACKUP_CONTACTS", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // When offline, this path reports with a Snackbar on the fragment's view rather
                // than a toast.
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "No contact found in your device!", Toast.LENGTH_SHORT).show();
        }
    }

}
