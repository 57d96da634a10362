/*
 * Connects a ProductListMLMAdapter row holder to its product image and its five text views, and
 * later releases them. The constructor looks up each view by its row id and casts it to the
 * field's type, and it throws if any view is missing. unbind nulls every field and clears target,
 * so the binding can be released only once, and a second unbind call throws IllegalStateException.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class ProductListMLMAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListMLMAdapter.MyViewHolder target;

  public ProductListMLMAdapter$MyViewHolder_ViewBinding(ProductListMLMAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.img_rowMLM_productlist_productImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductCode = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productCode, "field 'textViewProductCode'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productName, "field 'textViewProductName'", TextView.class);
    target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productBrand, "field 'textViewProductBrand'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductPoint = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPoint, "field 'textViewProductPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListMLMAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProductImage = null;
    target.textViewProductCode = null;
    target.textViewProductName = null;
    target.textViewProductBrand = null;
    target.textViewProductPrice = null;
    target.textViewProductPoint = null;
  }
}
