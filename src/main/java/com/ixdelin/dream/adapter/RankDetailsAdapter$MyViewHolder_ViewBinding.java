/*
 * Attaches the five views of a rank-details row to a RankDetailsAdapter.MyViewHolder, and later
 * detaches them. The constructor finds each view by id inside the row's root view and casts it to
 * the widget type the field expects. unbind then nulls those fields and the stored target, so this
 * binding can be cleared only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class RankDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankDetailsAdapter.MyViewHolder target;

  @UiThread
  public RankDetailsAdapter$MyViewHolder_ViewBinding(RankDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view has another type,
    // and the quoted field name goes into the message, so the row layout must hold all five ids.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.rankDetailsSL, "field 'textViewSL'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.rankDetailsImage, "field 'userImage'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.rankDetailsUser, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.rankDetailsName, "field 'textViewFullName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.rankDetailsDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankDetailsAdapter.MyViewHolder target = this.target;
    // The null check is what makes a second unbind fail: the first call sets target to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so the holder is released even though the
    // fields are cleared through the local copy.
    this.target = null;

    target.textViewSL = null;
    target.userImage = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewDate = null;
  }
}
