/*
 * Fills the five bound view fields of EmergencyContractEntry by looking up their ids in a view
 * tree, which by default is the activity window's decor view. Each lookup is given the field's
 * name for its error message. unbind sets the fields back to null and can run only once per
 * binding.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class EmergencyContractEntry_ViewBinding implements Unbinder {
  private EmergencyContractEntry target;

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target) {
    // The one-argument form searches the whole window, so the views must already be in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target, View source) {
    this.target = target;

    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_UserName, "field 'editTextUserName'", EditText.class);
    target.editTextUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_UserNumber, "field 'editTextUserPhoneNumber'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_saveNumber, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    target.recyclerViewShowContactNumber = Utils.findRequiredViewAsType(source, R.id.rv_numberList, "field 'recyclerViewShowContactNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyContractEntry target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextUserPhoneNumber = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.recyclerViewShowContactNumber = null;
  }
}
