/*
 * Binds OutboxFragment's swipeLayout, recyclerViewOutbox and fabCompose fields to the outbox views
 * in the source view by id and expected type. The constructor must run before unbind, which clears
 * the three fields after clearing the target reference.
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

public class OutboxFragment_ViewBinding implements Unbinder {
  private OutboxFragment target;

  @UiThread
  public OutboxFragment_ViewBinding(OutboxFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.outbox_swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerViewOutbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_outbox, "field 'recyclerViewOutbox'", RecyclerView.class);
    target.fabCompose = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail_outbox, "field 'fabCompose'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutboxFragment target = this.target;
    // A null target means unbind already ran; throwing keeps a double unbind from passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerViewOutbox = null;
    target.fabCompose = null;
  }
}
