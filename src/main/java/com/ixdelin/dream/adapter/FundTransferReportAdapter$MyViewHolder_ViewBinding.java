/*
 * Wires the five text views of a fund-transfer report row to its holder's fields by view id, and
 * clears them on unbind. The constructor fills each field from the row layout. unbind() nulls the
 * holder reference first and throws on any later call, so the fields are cleared once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class FundTransferReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind(), which marks the binding as spent.
   */
  private FundTransferReportAdapter.MyViewHolder target;

  @UiThread
  public FundTransferReportAdapter$MyViewHolder_ViewBinding(FundTransferReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is missing from the row or the
    // view is not a TextView.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_SL, "field 'textViewSL'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_From, "field 'textViewFrom'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Date, "field 'textViewDate'", TextView.class);
    target.textViewTo = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_To, "field 'textViewTo'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTransferReportAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind: the reference is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's view references so the row views are no longer held through it.
    target.textViewSL = null;
    target.textViewFrom = null;
    target.textViewDate = null;
    target.textViewTo = null;
    target.textViewAmount = null;
  }
}
