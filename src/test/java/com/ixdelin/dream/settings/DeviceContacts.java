/*
 * Stands in for the device's contacts provider using a static list in which each contact is a list
 * holding its name first and its phone numbers after it. A query on the contacts URI lists one row
 * per contact, and any other query returns the numbers of the contact whose index arrives in the
 * first selection argument. An insert on the raw-contacts URI opens an empty contact, and later
 * inserts fill it by that index. The list outlives each test, so whoever registers the provider
 * has to clear it first.
 */
package com.ixdelin.dream.settings;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts for the tests: answers the two queries of the backup and takes the raw
 * contact, name and phone inserts of the restore.
 */
public class DeviceContacts extends ContentProvider {

    /** Per contact: its name, then its phone numbers. */
    static final List<List<String>> contacts = new ArrayList<>();

    /**
     * Builds the name-first layout that query reads back, so a call with no phones leaves a
     * contact of size 1.
     */
    static void add(String name, String... phones) {
        List<String> c = new ArrayList<>();
        c.add(name);
        for (String p : phones) {
            c.add(p);
        }
        contacts.add(c);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < contacts.size(); i++) {
                // The list index doubles as _ID, which the phone query parses back. A contact
                // holding only its name has size 1 and gets HAS_PHONE_NUMBER 0, while one name
                // with two numbers (size 3) gets 1.
                c.addRow(new Object[]{i, contacts.get(i).get(0), contacts.get(i).size() > 1 ? 1 : 0});
            }
            return c;
        }
        MatrixCursor c = new MatrixCursor(new String[]{Phone.NUMBER});
        // The first argument must parse as an int and fall inside the list, or Integer.parseInt or
        // List.get throws. For a name-only contact, subList(1, 1) is empty and the cursor has no
        // rows.
        List<String> contact = contacts.get(Integer.parseInt(args[0]));
        for (String phone : contact.subList(1, contact.size())) {
            c.addRow(new Object[]{phone});
        }
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.equals(ContactsContract.RawContacts.CONTENT_URI)) {
            contacts.add(new ArrayList<>());
            // The new contact's id is its 0-based index, so the first raw contact after a clear is
            // 0.
            return ContentUris.withAppendedId(uri, contacts.size() - 1);
        }
        List<String> contact = contacts.get(values.getAsInteger(ContactsContract.Data.RAW_CONTACT_ID));
        if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
            // The name goes in at index 0 so the contact keeps its name-first layout even if a
            // phone insert came earlier.
            contact.add(0, values.getAsString(StructuredName.DISPLAY_NAME));
        } else {
            contact.add(values.getAsString(Phone.NUMBER));
        }
        // The returned id is the contact's size after the insert, so a name added to an empty
        // contact gives 1.
        return ContentUris.withAppendedId(uri, contact.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
