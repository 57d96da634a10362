/*
 * Binds SearchActivity's search field, category spinner and result list to its fields by resource
 * id, and releases them in unbind. The one-argument constructor searches the activity's whole
 * window, so the layout must be set first. A missing id or a mismatched view type throws during
 * construction, and a second unbind throws because target is already null.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchCatagorySpinner = Utils.findRequiredViewAsType(source, R.id.search_catagory_spinner, "field 'searchCatagorySpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.searchView = null;
    target.searchCatagorySpinner = null;
    target.recyclerView = null;
  }
}
