/*
 * Binds NoticeFragment's RecyclerView field to the view with ID rv_noticeList, and clears that
 * field again on unbind. findRequiredViewAsType fails if the view is missing or has the wrong
 * type. A second unbind throws because the target has already been set to null.
 */
package com.ixdelin.dream.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.recyclerViewNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_noticeList, "field 'recyclerViewNoticeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNoticeList = null;
  }
}
