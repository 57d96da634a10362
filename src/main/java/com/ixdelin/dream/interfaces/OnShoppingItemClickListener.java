package com.ixdelin.dream.interfaces;

/**
 * Single-method interface. The product is passed by its id.
 */
public interface OnShoppingItemClickListener {
    public void ShoppingItemOnClick(String productId);
}
