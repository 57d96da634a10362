/*
 * Attaches the serial, date, title, sender and amount views of a repurchase-commission row to a
 * RePurchaseCommissionAdapter.MyViewHolder, and detaches them on unbind. The constructor finds
 * each TextView by id in the row's root view. unbind nulls the five fields and the target, so the
 * binding can be cleared only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class RePurchaseCommissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RePurchaseCommissionAdapter.MyViewHolder target;

  @UiThread
  public RePurchaseCommissionAdapter$MyViewHolder_ViewBinding(
      RePurchaseCommissionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in quotes, when source lacks the id or the view is not
    // a TextView, so the row layout must define all five ids.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_SL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Date, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Title, "field 'textViewTitle'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePurchaseCommissionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind finds null and throws instead of touching the
    // holder again.
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewTitle = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
