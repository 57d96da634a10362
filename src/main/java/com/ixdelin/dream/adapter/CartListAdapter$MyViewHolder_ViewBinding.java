/*
 * Connects the eight row views of a cart-list view holder to their layout ids, and later clears
 * those references again.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class CartListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null after unbind.
   */
  private CartListAdapter.MyViewHolder target;

  /**
   * Looks each view up by id in the row and casts it to its declared type; the string names the
   * field for the error raised when a required view is missing.
   */
  public CartListAdapter$MyViewHolder_ViewBinding(CartListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductID, "field 'textViewProductID'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductName, "field 'textViewProductName'", TextView.class);
    target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductBrand, "field 'textViewProductBrand'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductQTY = Utils.findRequiredViewAsType(source, R.id.txt_cartrow_ProductQTY, "field 'textViewProductQTY'", TextView.class);
    target.buttonPlusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Plus, "field 'buttonPlusQty'", Button.class);
    target.buttonMinusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Minus, "field 'buttonMinusQty'", Button.class);
    target.imageViewDeleteRow = Utils.findRequiredViewAsType(source, R.id.img_rowCartList_ProductRowClose, "field 'imageViewDeleteRow'", ImageView.class);
  }

  /**
   * Can run only once: a second call finds target already null and throws. Setting every field to
   * null lets the holder drop its views.
   */
  @Override
  public void unbind() {
    CartListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProductID = null;
    target.textViewProductName = null;
    target.textViewProductBrand = null;
    target.textViewProductPrice = null;
    target.textViewProductQTY = null;
    target.buttonPlusQty = null;
    target.buttonMinusQty = null;
    target.imageViewDeleteRow = null;
  }
}
