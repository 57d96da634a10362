/*
 * Attaches a send-to search row's user id and user name text views to a
 * SendToSearchAdapter.MyViewHolder, and detaches them on unbind. The constructor finds both views
 * by id in the row's root view. unbind nulls them and the target, so it can run only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class SendToSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendToSearchAdapter.MyViewHolder target;

  @UiThread
  public SendToSearchAdapter$MyViewHolder_ViewBinding(SendToSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when source lacks the id or the view is not a
    // TextView.
    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any repeated unbind hit the null check and throw.
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
  }
}
