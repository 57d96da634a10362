/*
 * Looks up the views of SearchDetailsActivity in a given root and assigns them to the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so it has to run after the activity's layout is set.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.dream.R;

/**
 * Binds the member fields, the mail fab and the image of SearchDetailsActivity.
 */
public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and it names the
    // field in the message.
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.search_details_MobileNumber, "field 'textViewMobileNumber'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.search_details_user, "field 'textViewUser'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_details_userName, "field 'textViewUserName'", TextView.class);
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.search_details_userID, "field 'textViewUserId'", TextView.class);
    target.textViewRank = Utils.findRequiredViewAsType(source, R.id.search_details_Rank, "field 'textViewRank'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.userImage_iv = Utils.findRequiredViewAsType(source, R.id.search_result_image, "field 'userImage_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchDetailsActivity target = this.target;
    // unbind nulls target before the fields, so a second call finds it null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMobileNumber = null;
    target.textViewUser = null;
    target.textViewUserName = null;
    target.textViewUserId = null;
    target.textViewRank = null;
    target.fab = null;
    target.userImage_iv = null;
  }
}
