/*
 * Connects the seven TextView fields of a WithdrawReportAdapter.MyViewAdapter holder to the views
 * in its row, and clears them again on unbind. The constructor finds each field in the source view
 * by id. unbind then sets them to null so the holder no longer refers to those views.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class WithdrawReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private WithdrawReportAdapter.MyViewAdapter target;

  @UiThread
  public WithdrawReportAdapter$MyViewAdapter_ViewBinding(WithdrawReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field from the given description if the id is
    // missing from source or the view is not a TextView.
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_ID, "field 'textViewID'", TextView.class);
    target.textViewReqAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdraw_ReqAmount, "field 'textViewReqAmount'", TextView.class);
    target.textViewCharge = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Charge, "field 'textViewCharge'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Status, "field 'textViewStatus'", TextView.class);
    target.textViewWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_WithdrawAmo, "field 'textViewWithdrawAmount'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Date, "field 'textViewDate'", TextView.class);
    target.withdrawReportMethod = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Method, "field 'withdrawReportMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawReportAdapter.MyViewAdapter target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewID = null;
    target.textViewReqAmount = null;
    target.textViewCharge = null;
    target.textViewStatus = null;
    target.textViewWithdrawAmount = null;
    target.textViewDate = null;
    target.withdrawReportMethod = null;
  }
}
