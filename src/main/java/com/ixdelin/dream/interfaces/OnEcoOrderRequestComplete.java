/*
 * Outcome of an order request: a raw Object response on success and a String message on error.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoOrderRequestComplete {
    public void onEcoOrderRequestSuccess(Object response);
    public void onEcoOrderRequestError(String error);
}
