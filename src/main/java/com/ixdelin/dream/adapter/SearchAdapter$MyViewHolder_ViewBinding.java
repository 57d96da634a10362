/*
 * Attaches a search row's user id, name and rank text views and its circular image view to a
 * SearchAdapter.MyViewHolder, and detaches them on unbind. The constructor looks each view up by
 * id in the row's root view. unbind clears all four fields and the target, so a second unbind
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.MyViewHolder target;

  @UiThread
  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if source has no view with that id or the
    // view's type does not match.
    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewUserRank = Utils.findRequiredViewAsType(source, R.id.search_user_rank, "field 'textViewUserRank'", TextView.class);
    // The image field is cast to CircleImageView, so the layout must use that widget for
    // search_user_image.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.search_user_image, "field 'userImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, which is what lets the check above reject a repeated
    // unbind.
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
    target.textViewUserRank = null;
    target.userImage = null;
  }
}
