/*
 * Connects the two TextView fields of an EmployeeListAdapter.MyViewHolder to views in a row by id,
 * and nulls them on unbind, under ButterKnife's Unbinder contract. The constructor performs the
 * lookups, and unbind may be called only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class EmployeeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.MyViewHolder target;

  @UiThread
  public EmployeeListAdapter$MyViewHolder_ViewBinding(EmployeeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the found view is not a TextView. The quoted field name is
    // used in the error text.
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.row_EmployeeList_EmployeeName, "field 'textViewEmployeeName'", TextView.class);
    target.textViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.row_Employee_EmployeeDesignation, "field 'textViewEmployeeDesignation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeListAdapter.MyViewHolder target = this.target;
    // The held target is cleared after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeName = null;
    target.textViewEmployeeDesignation = null;
  }
}
