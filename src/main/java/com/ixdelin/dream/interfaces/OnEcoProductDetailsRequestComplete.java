/*
 * Outcome of a product detail request: a raw Object response or a String error message.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    public void onEcoProductDetailRequestSuccess(Object response);
    public void onEcoProductDetailRequestError(String error);
}
