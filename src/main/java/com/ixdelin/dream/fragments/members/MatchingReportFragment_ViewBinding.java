/*
 * Binds the five header and list views of MatchingReportFragment by id within a given root view
 * and nulls them on unbind; a second unbind throws because the first one dropped the kept
 * fragment.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class MatchingReportFragment_ViewBinding implements Unbinder {
  private MatchingReportFragment target;

  public MatchingReportFragment_ViewBinding(MatchingReportFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing under source or holds
    // another view class, such as a list that is not a RecyclerView.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_MatchingRepoLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoDate, "field 'textViewDate'", TextView.class);
    target.textViewHeadings = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoHeadings, "field 'textViewHeadings'", TextView.class);
    target.recyclerViewMatchingList = Utils.findRequiredViewAsType(source, R.id.rv_matchingList, "field 'recyclerViewMatchingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The fragment is dropped before its fields are nulled, so this method can run only once per
    // binding.
    MatchingReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.textViewHeadings = null;
    target.recyclerViewMatchingList = null;
  }
}
