/*
 * Connects a PIPClubReportAdapter row holder to its three text views and later releases them. The
 * constructor looks up each required view by id in the row and stores it on the holder. unbind
 * clears those fields so the holder no longer refers to the views. A binding can be released only
 * once, because a second unbind call throws.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class PIPClubReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PIPClubReportAdapter.MyViewHolder target;

  public PIPClubReportAdapter$MyViewHolder_ViewBinding(PIPClubReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_SL, "field 'textViewSerial'", TextView.class);
    target.textViewPIPDate = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Date, "field 'textViewPIPDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PIPClubReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewPIPDate = null;
    target.textViewAmount = null;
  }
}
