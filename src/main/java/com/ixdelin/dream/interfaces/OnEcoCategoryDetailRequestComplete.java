/*
 * Outcome of a category detail request: an untyped Object on success and a String message on
 * error.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    public void onEcoCategoryDetailRequestSuccess(Object response);
    public void onEcoCategoryDetailRequestError(String error);
}
