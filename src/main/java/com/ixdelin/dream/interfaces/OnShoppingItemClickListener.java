package com.ixdelin.dream.interfaces;

/**
 * Single-method interface. The shopping type is passed as a string key.
 */
public interface OnShoppingItemClickListener {
    public void ShoppingItemOnClick(String shoppingType);
}
