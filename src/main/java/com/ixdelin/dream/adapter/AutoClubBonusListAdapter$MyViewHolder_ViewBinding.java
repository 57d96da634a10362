/*
 * Assigns the serial, date and amount TextViews of an AutoClubBonusListAdapter.MyViewHolder from
 * its row view by id, failing if any view is missing or is not a TextView, and clears them again
 * on unbind.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoClubBonusListAdapter.MyViewHolder target;

  public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(AutoClubBonusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoClubBonusListAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewAmount = null;
  }
}
