/*
 * Finds the restore-contact list's RecyclerView and its add-all button by id and stores them in
 * RestoreContactListActivity's fields, then nulls them in unbind. The one-argument constructor
 * searches the activity's decor view. Either lookup throws if its id is missing or the view has
 * another type, and unbind may run only once.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class RestoreContactListActivity_ViewBinding implements Unbinder {
  private RestoreContactListActivity target;

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target, View source) {
    this.target = target;

    target.recyclerViewRestoreList = Utils.findRequiredViewAsType(source, R.id.rv_restoreContactList, "field 'recyclerViewRestoreList'", RecyclerView.class);
    target.buttonAddAlll = Utils.findRequiredViewAsType(source, R.id.btn_restoreContactList_AddAll, "field 'buttonAddAlll'", Button.class);
  }

  @Override
  public void unbind() {
    RestoreContactListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRestoreList = null;
    target.buttonAddAlll = null;
  }
}
