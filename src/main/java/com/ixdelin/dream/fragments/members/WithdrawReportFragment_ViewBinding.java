/*
 * Connects the withdraw report fragment's RecyclerView field to the view with id rv_WithdrawReport
 * inside the given source view, checked against the RecyclerView type. unbind clears that field
 * again. Because unbind also nulls the target reference, each binding can be undone only once, and
 * a second call throws.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class WithdrawReportFragment_ViewBinding implements Unbinder {
  private WithdrawReportFragment target;

  @UiThread
  public WithdrawReportFragment_ViewBinding(WithdrawReportFragment target, View source) {
    this.target = target;

    target.recyclerViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.rv_WithdrawReport,
        "field 'recyclerViewWithdrawReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawReportFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWithdrawReport = null;
  }
}
