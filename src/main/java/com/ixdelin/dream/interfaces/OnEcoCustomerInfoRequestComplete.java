/*
 * Outcome of a customer info request: an untyped Object on success and a String on error.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    public void onEcoCustomerInfoRequestSuccess(Object response);
    public void onEcoCustomerInfoRequestError(String error);
}
