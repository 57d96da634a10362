/*
 * Keeps a list of at most ten emergency contacts through BridgeDatabaseAdapter, with a name and
 * phone form above a RecyclerView of the saved entries. Save and Cancel clicks arrive in onClick,
 * and the list adapter calls onItemClick with the action "update" or "delete". The rId field is
 * shared by these paths: zero means the form inserts a new row, and any other value means the next
 * save updates that row. After each insert, update or successful delete, setContactRecyclerview
 * reloads the whole list from the database.
 */
package com.ixdelin.dream.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.RecyclerViewItemClickListenerForTracking;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.adapter.EmergencyNumberAdapter;
import com.ixdelin.dream.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContractEntry extends AppCompatActivity implements RecyclerViewItemClickListenerForTracking, View.OnClickListener {

  @BindView(R.id.et_UserName)
  EditText editTextUserName;
  @BindView(R.id.et_UserNumber)
  EditText editTextUserPhoneNumber;
  @BindView(R.id.btn_saveNumber)
  Button btnSave;
  @BindView(R.id.btn_Cancel)
  Button btnCancel;
  @BindView(R.id.rv_numberList)
  RecyclerView recyclerViewShowContactNumber;

  private BridgeDatabaseAdapter dbAdapter;
  private EmergencyNumberAdapter emnAdapter;
  private List<EmergencyNumberModel> sEmergencyNumberList = new ArrayList<>();
  /**
   * Id of the row being edited, or 0 when no edit is in progress; onItemClick sets it, and
   * saveContacts (after an update) and cancelForm reset it.
   */
  private int rId = 0;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_emergency_contract_entry);
    ButterKnife.bind(this);

    // Status Bar Color Change -----------------------------------------------------------------------------------
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    Toolbar toolbar = findViewById(R.id.settings_toolbarEmergencyNumber);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    getSupportActionBar().setTitle("Set Emergency Number");

    dbAdapter = new BridgeDatabaseAdapter(this);


    btnSave.setOnClickListener(this);
    btnCancel.setOnClickListener(this);

    // Shows the stored contacts as soon as the screen opens; each later change reloads them again.
    setContactRecyclerview(); // List Contacts
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_saveNumber:
        saveContacts();
        break;
      case R.id.btn_Cancel:
        cancelForm();
        break;
    }
  }


  private void saveContacts() {

    String contactName = editTextUserName.getText().toString().trim();
    String contactPhone = editTextUserPhoneNumber.getText().toString().trim();

    // Both fields are trimmed first; the name needs at least 4 characters and the phone at least
    // 10, so "Ann" with "0123456789" is rejected while "Anna" with the same number passes.
    if (contactName.length() > 3 && contactPhone.length() > 9) {
      if (rId == 0) {
        // The cap applies only to inserts: a count of 9 lets the tenth row in, and a count of 10
        // shows the toast; updates skip it because they don't change the row count.
        if (dbAdapter.emergencyNumberRowCount() > 9) {
          Toast.makeText(EmergencyContractEntry.this, "Maximum 10 entry allow.", Toast.LENGTH_SHORT).show();
        } else {
          dbAdapter.insertEmergencyContactData(contactName, contactPhone);
          editTextUserName.setText("");
          editTextUserPhoneNumber.setText("");
          setContactRecyclerview();
        }
      } else {
        // The argument order here is phone then name, unlike the insert call above.
        dbAdapter.updateEmergencyContact(rId, contactPhone, contactName);
        // Returning rId to 0 puts the form back into insert mode; otherwise the next save would
        // overwrite the same row again.
        rId = 0;
        editTextUserName.setText("");
        editTextUserPhoneNumber.setText("");
        btnSave.setText("Save");
        setContactRecyclerview();
      }

    } else {
      Toast.makeText(this, "Please enter valid information.", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Leaves edit mode and empties the form without touching the database.
   */
  private void cancelForm() {
    rId = 0;
    editTextUserName.setText("");
    editTextUserPhoneNumber.setText("");
    btnSave.setText("Save");
  }

  /**
   * Each call opens the database, reads every row, closes it, and builds a new adapter with this
   * activity as both context and click listener.
   */
  private void setContactRecyclerview() {

    sEmergencyNumberList.clear();

    dbAdapter.open();
    // The field is replaced by the returned list, so the clear() above only empties the previous
    // list object.
    sEmergencyNumberList = dbAdapter.getEmergencyContactData();
    dbAdapter.close();

    if (!sEmergencyNumberList.isEmpty()) {

      recyclerViewShowContactNumber.setVisibility(View.VISIBLE);

      emnAdapter = new EmergencyNumberAdapter(sEmergencyNumberList, EmergencyContractEntry.this, EmergencyContractEntry.this);
      emnAdapter.notifyDataSetChanged();
      // With reverse layout the first row returned by the database sits at the bottom of the list.
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
      mLayoutManager.setReverseLayout(true);
      recyclerViewShowContactNumber.setLayoutManager(mLayoutManager);
      recyclerViewShowContactNumber.setAdapter(emnAdapter);
    } else {
      // This branch also runs after the last entry is deleted, which hides the list.
      Toast.makeText(this, "No contact number exist.", Toast.LENGTH_SHORT).show();
      recyclerViewShowContactNumber.setVisibility(View.GONE);
    }

  }


  /**
   * Called by the list adapter for a row; "update" copies the row into the form and relabels the
   * button, "delete" asks for confirmation, and any other action string does nothing.
   */
  @Override
  public void onItemClick(int uid, String name, String phone, String action) {
    if (action.equals("update")) {
      rId = uid;
      editTextUserName.setText(name);
      editTextUserPhoneNumber.setText(phone);
      btnSave.setText("Update");
    } else if (action.equals("delete")) {

      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      alertDialogBuilder.setMessage("Plese select your action.");
      alertDialogBuilder.setTitle("Delete an entry?");

      // Not cancelable, so the dialog closes only through CONFIRM or CANCEL.
      alertDialogBuilder.setCancelable(false);
      alertDialogBuilder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          // The list is reloaded only when deleteRow reports success; on failure it stays as it
          // was and an error toast is shown.
          if (dbAdapter.deleteRow(uid)) {
            Toast.makeText(EmergencyContractEntry.this, "One entry delete successfully.", Toast.LENGTH_SHORT).show();
            setContactRecyclerview();
          } else {
            Toast.makeText(EmergencyContractEntry.this, "ERROR to delete.", Toast.LENGTH_SHORT).show();
          }
        }
      });
      alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      });

      // create alert dialog
      AlertDialog alertDialog = alertDialogBuilder.create();
      // show it
      alertDialog.show();


    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar's up arrow closes the screen, the same as Back.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }

    // Keys other than Back return false here directly, without going through the base class
    // handler.
    return false;
  }
}
