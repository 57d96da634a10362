/*
 * Wires the five text views of an income-report row to its holder's fields by view id, and clears
 * them on unbind. The constructor fills each field from the row layout. unbind() nulls the holder
 * reference first, so it works only once and throws on a repeat.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class IncomeReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind() has run.
   */
  private IncomeReportAdapter.MyViewHolder target;

  @UiThread
  public IncomeReportAdapter$MyViewHolder_ViewBinding(IncomeReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the quoted field if this id is missing from the row or is not a
    // TextView.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.incomeReportSL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.incomeReportDate, "field 'textViewDate'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.incomeReportUser, "field 'textViewUser'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.incomeReportTitle, "field 'textViewTitle'", TextView.class);
    target.textViewBonus = Utils.findRequiredViewAsType(source, R.id.incomeReportBonus, "field 'textViewBonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeReportAdapter.MyViewHolder target = this.target;
    // A repeated unbind() finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference held through the holder.
    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewUser = null;
    target.textViewTitle = null;
    target.textViewBonus = null;
  }
}
