/*
 * Connects the team info layout to fields of a TeamInfoFragment. These are a team list, the
 * company logo, name, address, phone and email labels, and two team headers, each made of a label
 * and a plain view. The constructor fills all ten fields from the root view it is given. unbind
 * nulls the same ten fields and drops the fragment reference, so each of the two runs once and in
 * that order.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class TeamInfoFragment_ViewBinding implements Unbinder {
  private TeamInfoFragment target;

  public TeamInfoFragment_ViewBinding(TeamInfoFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from source or the found view is not the
    // requested class.
    target.recyclerViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.rv_teamInfo, "field 'recyclerViewTeamInfo'", RecyclerView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_teamInfo_CompanyLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyAddress, "field 'textViewCompanyAddress'", TextView.class);
    target.textViewCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyPhone, "field 'textViewCompanyPhone'", TextView.class);
    target.textViewCompanyEmail = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyEmail, "field 'textViewCompanyEmail'", TextView.class);
    target.textViewHeaderTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamInfoReport_TeamA, "field 'textViewHeaderTeamA'", TextView.class);
    // The header views use the untyped lookup, so any widget class is accepted for these ids and
    // only presence is checked.
    target.viewHeaderTeamA = Utils.findRequiredView(source, R.id.view_teamInfoReport_TeamA, "field 'viewHeaderTeamA'");
    target.textViewHeaderTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamInfoReport_TeamB, "field 'textViewHeaderTeamB'", TextView.class);
    target.viewHeaderTeamB = Utils.findRequiredView(source, R.id.view_teamInfoReport_TeamB, "field 'viewHeaderTeamB'");
  }

  @Override
  public void unbind() {
    TeamInfoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTeamInfo = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyAddress = null;
    target.textViewCompanyPhone = null;
    target.textViewCompanyEmail = null;
    target.textViewHeaderTeamA = null;
    target.viewHeaderTeamA = null;
    target.textViewHeaderTeamB = null;
    target.viewHeaderTeamB = null;
  }
}
