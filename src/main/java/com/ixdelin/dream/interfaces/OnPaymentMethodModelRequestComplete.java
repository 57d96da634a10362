/*
 * Outcome of a payment method request: a raw Object response or a String error message.
 */
package com.ixdelin.dream.interfaces;

public interface OnPaymentMethodModelRequestComplete {
    public void onPaymentMethodModelRequestComplete(Object response);
    public void onPaymentMethodModelRequestError(String error);
}
