/*
 * Binds TrackNowFragment's employee list field to its RecyclerView and releases it again. The
 * constructor looks the view up by id and casts it, and unbind throws if called twice, then sets
 * the field back to null.
 */
package com.ixdelin.dream.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class TrackNowFragment_ViewBinding implements Unbinder {
  private TrackNowFragment target;

  public TrackNowFragment_ViewBinding(TrackNowFragment target, View source) {
    this.target = target;

    target.recyclerViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.rv_EmployeeLiveTrack, "field 'recyclerViewEmployeeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEmployeeList = null;
  }
}
