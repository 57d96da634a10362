/*
 * Binds InboxFragment's swipe container, inbox RecyclerView and compose button to the views with
 * matching ids inside the source view, each checked against its expected type. unbind sets all
 * three fields back to null and clears the target reference, so a later unbind fails instead of
 * running twice.
 */
package com.ixdelin.dream.fragments.messages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.dream.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  @UiThread
  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.refreshLayoutInbox = Utils.findRequiredViewAsType(source, R.id.inbox_swipe_container,
        "field 'refreshLayoutInbox'", SwipeRefreshLayout.class);
    target.recyclerViewInbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_inbox,
        "field 'recyclerViewInbox'", RecyclerView.class);
    target.fabComposemail = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail, "field 'fabComposemail'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxFragment target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInbox = null;
    target.recyclerViewInbox = null;
    target.fabComposemail = null;
  }
}
