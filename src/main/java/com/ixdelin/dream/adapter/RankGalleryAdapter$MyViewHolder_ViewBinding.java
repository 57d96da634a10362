/*
 * Attaches the serial, rank and person text views of a generation row to a
 * RankGalleryAdapter.MyViewHolder, and unbind detaches them again. The constructor looks each view
 * up by id in the row's root view; unbind clears the fields and the target so a repeated unbind
 * throws.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class RankGalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankGalleryAdapter.MyViewHolder target;

  @UiThread
  public RankGalleryAdapter$MyViewHolder_ViewBinding(RankGalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // is not a TextView.
    target.textViewSLNo = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_SLNo, "field 'textViewSLNo'", TextView.class);
    target.textViewRank = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_GenerationName, "field 'textViewRank'", TextView.class);
    target.textViewPerson = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_Person, "field 'textViewPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGalleryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the check above reject a second unbind.
    this.target = null;

    target.textViewSLNo = null;
    target.textViewRank = null;
    target.textViewPerson = null;
  }
}
