/*
 * Connects six views from a fragment's layout to the fragment's fields, and clears them again
 * later. The constructor finds each required view by id under the given root view and casts it to
 * the field's type. unbind sets those fields to null, so the fragment keeps no view references
 * after that.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class IncomeBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private IncomeBalanceFragment target;

  public IncomeBalanceFragment_ViewBinding(IncomeBalanceFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_IncomeStatusLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_accountBlance, "field 'recyclerViewAccountBalance'", RecyclerView.class);
    target.recyclerViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.rv_incomeBlance, "field 'recyclerViewIncomeBalace'", RecyclerView.class);
    target.recyclerViewExpenseBalace = Utils.findRequiredViewAsType(source, R.id.rv_expenseBlance, "field 'recyclerViewExpenseBalace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeBalanceFragment target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAccountBalance = null;
    target.recyclerViewIncomeBalace = null;
    target.recyclerViewExpenseBalace = null;
  }
}
