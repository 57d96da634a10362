/*
 * Connects a ProductListAdapter row holder to its four text views and its add-to-cart button, and
 * later releases them. The constructor looks up each view by id and casts it to the field's type,
 * and it fails if a view is missing. unbind nulls all five fields and clears target, so it throws
 * when called a second time.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.MyViewHolder target;

  public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductID, "field 'textViewProductID'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_Name, "field 'textViewProductName'", TextView.class);
    target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.tv_product_BrandName, "field 'textViewBrandName'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.buttonAddtoCart = Utils.findRequiredViewAsType(source, R.id.btn_product_AddToCart, "field 'buttonAddtoCart'", Button.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProductID = null;
    target.textViewProductName = null;
    target.textViewBrandName = null;
    target.textViewProductPrice = null;
    target.buttonAddtoCart = null;
  }
}
