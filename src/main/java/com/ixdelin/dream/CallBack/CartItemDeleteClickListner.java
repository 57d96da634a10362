/*
 * Reports a cart row's adapter position and its cart id together for deletion.
 */
package com.ixdelin.dream.CallBack;

public interface CartItemDeleteClickListner {
    void onRowDeleteListner(int position,String cartId);
}
