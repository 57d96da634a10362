/*
 * Links the six TextView fields of an AcceptedWithdrawAdapter.MyViewAdapter to the views in its
 * row layout, and clears them again. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private AcceptedWithdrawAdapter.MyViewAdapter target;

  public AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding(AcceptedWithdrawAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup passes the field name, so a missing view raises an error that names the field it
    // was meant for.
    target.acceptWithdrawSl = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
    target.acceptWithdrawName = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
    target.acceptWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
    target.acceptWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
    target.acceptWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
    target.acceptWithdrawDate = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptedWithdrawAdapter.MyViewAdapter target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptWithdrawSl = null;
    target.acceptWithdrawName = null;
    target.acceptWithdrawAmount = null;
    target.acceptWithdrawStatus = null;
    target.acceptWithdrawMethod = null;
    target.acceptWithdrawDate = null;
  }
}
