/*
 * Connects the four view fields of an EmergencyNumberAdapter.MyViewHolder to child views of a row,
 * and clears them again, under ButterKnife's Unbinder contract. The constructor looks up each view
 * by id and stores it in the holder. unbind nulls those fields and drops the holder reference. It
 * may run only once per binding.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class EmergencyNumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmergencyNumberAdapter.MyViewHolder target;

  @UiThread
  public EmergencyNumberAdapter$MyViewHolder_ViewBinding(EmergencyNumberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'textViewUserName'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_userPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.linearLayoutUpdateRow = Utils.findRequiredViewAsType(source, R.id.lnr_updateEmergencyNumber, "field 'linearLayoutUpdateRow'", LinearLayout.class);
    target.linearLayoutDeleteRow = Utils.findRequiredViewAsType(source, R.id.lnr_deleteEmergencyNumber, "field 'linearLayoutDeleteRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyNumberAdapter.MyViewHolder target = this.target;
    // The target is copied to a local before being cleared. A second unbind finds it null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewPhoneNumber = null;
    target.linearLayoutUpdateRow = null;
    target.linearLayoutDeleteRow = null;
  }
}
