/*
 * Fills FundTransferReportFragment's spinner and recycler view from the inflated layout, and nulls
 * them again on unbind. findRequiredViewAsType looks up each id in source and checks its type,
 * using the quoted field name in its error message.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class FundTransferReportFragment_ViewBinding implements Unbinder {
  private FundTransferReportFragment target;

  public FundTransferReportFragment_ViewBinding(FundTransferReportFragment target, View source) {
    this.target = target;

    target.spinnerReportType = Utils.findRequiredViewAsType(source, R.id.spnr_FundTransferReport, "field 'spinnerReportType'", Spinner.class);
    target.recyclerViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.rv_fundTransfer, "field 'recyclerViewFundTransfer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundTransferReportFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerReportType = null;
    target.recyclerViewFundTransfer = null;
  }
}
