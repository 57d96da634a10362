/*
 * Connects a PurchaseListAdapter row holder to its serial, date, point and amount text views, and
 * later releases them. The constructor finds each required view by id in the row. unbind nulls
 * every field and clears target, so it can run only once per binding.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class PurchaseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseListAdapter.MyViewHolder target;

  public PurchaseListAdapter$MyViewHolder_ViewBinding(PurchaseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_SL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Date, "field 'textViewDate'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Point, "field 'textViewPoint'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewPoint = null;
    target.textViewAmount = null;
  }
}
