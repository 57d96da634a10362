/*
 * Outcome of a product search request: a raw Object response or a String error message.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoProductSearchRequestComplete {
    public void onEcoProductSearchRequestSuccess(Object response);
    public void onEcoProductSearchRequestError(String error);
}
