/*
 * Binds the title, name and phone TextViews and the call ImageView of a
 * BloodRequestListAdapter.MyViewHolder to its row views by id, and clears them on unbind. Each
 * lookup checks that the view exists and has the declared type. unbind may run once; a second call
 * throws.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class BloodRequestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BloodRequestListAdapter.MyViewHolder target;

  public BloodRequestListAdapter$MyViewHolder_ViewBinding(BloodRequestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Title, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Phone, "field 'textViewPhone'", TextView.class);
    // The call button is checked as an ImageView, unlike the three text fields above it.
    target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_call, "field 'imageViewCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    BloodRequestListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.imageViewCall = null;
  }
}
