/*
 * Callback giving the adapter position of the product to add to the cart.
 */
package com.ixdelin.dream.CallBack;

public interface OnAddToCartListener {
    void getProductToAddCart(int position);
}
