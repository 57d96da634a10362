/*
 * Shows the contacts that the backup server returns for the signed-in member and writes them into
 * the device contacts on request. onCreate wires the list and the Add All button, then calls
 * loadContacts, which fetches the entries and appends them to contactList. ContactAdapter reads
 * that same list, so the list must be changed in place and followed by notifyDataSetChanged.
 * addAllContacts turns every entry in contactList into one batch of contacts-provider inserts, so
 * pressing it before the fetch has returned finds an empty list and only shows a toast.
 */
package com.ixdelin.dream.activity;

import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.EmergencyNumberModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counterpart of the backup in AppSettingsFragment: lists the contacts that the backup server holds
 * for this member, and "Add All" writes them into the device contacts.
 */
public class RestoreContactListActivity extends AppCompatActivity {

    @BindView(R.id.rv_restoreContactList)
    RecyclerView recyclerViewRestoreList;
    @BindView(R.id.btn_restoreContactList_AddAll)
    Button buttonAddAlll;

    /**
     * Shared by the fetch callback, the adapter and addAllContacts; the shown code only appends to
     * it and never clears or replaces it.
     */
    private List<EmergencyNumberModel> contactList = new ArrayList<>();
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_contact_list);
        // Must run after setContentView so the bound views exist; the list and button fields stay
        // null until this call.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar(findViewById(R.id.toolbar_restoreContactList));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Restore Contacts");

        appSessionManager = new AppSessionManager(this);
        recyclerViewRestoreList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled later, when the fetch callback appends entries
        // and notifies it.
        recyclerViewRestoreList.setAdapter(new ContactAdapter());
        buttonAddAlll.setOnClickListener(v -> addAllContacts());
        loadContacts();
    }

    /**
     * Asks the backup server for this member's contacts, with the identity the backup sends.
     */
    private void loadContacts() {
        // Without a connection only a snackbar appears and the list stays empty; nothing retries
        // the fetch.
        if (new CheckInternetConnection().isInternetAvailable(this)) {
            // The non-cancelable progress dialog blocks the screen until one of the two callbacks
            // dismisses it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The three identity values are read from the stored session map by key, so a missing
            // key passes null for that argument.
            ApiUtils.getApiService("https://backup.example/")
                    .restoreContacts(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            appSessionManager.getUserDetails().get("baseURL"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // An HTTP success can still carry an application error: the body's
                            // "error" field is 0 on success, and otherwise "error_report" holds
                            // the message that is shown.
                            if (response.isSuccessful()) {
                                if (response.body().get("error").getAsInt() == 0) {
                                    // Each element of "contacts" is read as an object with string
                                    // "name" and "phone" fields.
                                    for (JsonElement element : response.body().getAsJsonArray("contacts")) {
                                        EmergencyNumberModel contact = new EmergencyNumberModel();
                                        contact.settUserName(element.getAsJsonObject().get("name").getAsString());
                                        contact.settUserPhoneNumber(element.getAsJsonObject().get("phone").getAsString());
                                        contactList.add(contact);
                                    }
                                    // The adapter keeps no copy of the list, so this single notify
                                    // redraws every appended row.
                                    recyclerViewRestoreList.getAdapter().notifyDataSetChanged();
                                } else {
                                    Toast.makeText(RestoreContactListActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("RESTORE_CONTACTS", "Error :" + response.code());
                                Toast.makeText(RestoreContactListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Placed after both branches, so the dialog closes on application
                            // errors and HTTP errors alike.
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("RESTORE_CONTACTS", "onFailure: " + t.getMessage());
                            Toast.makeText(RestoreContactListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * One device contact (a raw contact with its name and mobile number) per listed entry.
     */
    private void addAllContacts() {
        // Covers pressing Add All before the fetch has finished, or after the server returned no
        // contacts.
        if (contactList.isEmpty()) {
            Toast.makeText(this, "No contact to restore!", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (EmergencyNumberModel contact : contactList) {
            // Index that the raw-contact insert will take in the batch; the two data rows point
            // back to it. Example: with two contacts the first uses indices 0, 1 and 2, and the
            // second raw contact lands at 3, so its name and phone rows reference 3.
            int rawContact = operations.size();
            // A null account type and name create a raw contact that is not tied to any sync
            // account.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            // The back reference fills RAW_CONTACT_ID with the id produced by the insert at index
            // rawContact when the batch runs.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContact)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.gettUserName())
                    .build());
            // The number is stored as a phone row of the mobile type.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContact)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.gettUserPhoneNumber())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        try {
            // All inserts go through one applyBatch call, which lets the back references resolve
            // within the batch; an exception only leads to a log line and a toast.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            Toast.makeText(this, "Successfully restored!", Toast.LENGTH_SHORT).show();
        } catch (RemoteException | OperationApplicationException e) {
            Log.d("RESTORE_CONTACTS", "applyBatch: " + e.getMessage());
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen with a fade instead of the default transition.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Name and number of each listed contact.
     */
    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the two-line platform
            // row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * text1 gets the name and text2 the number, both read from contactList by position at bind
         * time.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(contactList.get(position).gettUserName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(contactList.get(position).gettUserPhoneNumber());
        }

        @Override
        public int getItemCount() {
            // The count follows contactList directly, so it grows as the fetch appends entries.
            return contactList.size();
        }
    }
}
