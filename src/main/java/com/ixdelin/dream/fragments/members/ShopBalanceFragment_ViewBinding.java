/*
 * Connects six widgets of a shop balance layout (a logo, company name and date labels, and three
 * balance lists) to fields of a ShopBalanceFragment. The constructor fills the fields from the
 * given root view, and unbind sets them back to null. Each instance can bind once and unbind once.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class ShopBalanceFragment_ViewBinding implements Unbinder {
  private ShopBalanceFragment target;

  public ShopBalanceFragment_ViewBinding(ShopBalanceFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if it is absent or of another class,
    // naming the quoted field in the message.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_IncomeStatusLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_accountBlance, "field 'recyclerViewAccountBalance'", RecyclerView.class);
    target.recyclerViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.rv_incomeBlance, "field 'recyclerViewIncomeBalace'", RecyclerView.class);
    target.recyclerViewExpenseBalace = Utils.findRequiredViewAsType(source, R.id.rv_expenseBlance, "field 'recyclerViewExpenseBalace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopBalanceFragment target = this.target;
    // Clearing target first makes a repeat call fail here instead of nulling the fields twice.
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
