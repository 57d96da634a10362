/*
 * Callback passing the order id of the row whose delete was clicked.
 */
package com.ixdelin.dream.CallBack;

public interface OrderListItemDeleteClickListner {
    void onClick(String orderId);
}
