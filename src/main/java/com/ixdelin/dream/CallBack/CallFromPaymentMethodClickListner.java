/*
 * Callback handing a listener the chosen payment method as plain text.
 */
package com.ixdelin.dream.CallBack;

public interface CallFromPaymentMethodClickListner {
    void onClick(String paymentMethod);
}
