/*
 * Connects the auto club fragment's logo, company name, date label and list views from its
 * inflated layout, and later nulls them. Each required lookup throws if its id is missing or has
 * another type. unbind may run only once after construction.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class AutoClubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null to mark the bindings as released.
   */
  private AutoClubFragment target;

  public AutoClubFragment_ViewBinding(AutoClubFragment target, View source) {
    this.target = target;

    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AutoClubLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAutoClubList = Utils.findRequiredViewAsType(source, R.id.rv_autoClubList, "field 'recyclerViewAutoClubList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutoClubFragment target = this.target;
    // A second unbind finds the target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAutoClubList = null;
  }
}
