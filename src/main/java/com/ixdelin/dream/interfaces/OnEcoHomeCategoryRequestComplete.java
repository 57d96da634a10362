/*
 * Outcome of a home category request: a raw Object response on success and a String message on
 * error.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    public void onEcoHomeCategoryRequestSuccess(Object response);
    public void onEcoHomeCategoryRequestError(String error);
}
