/*
 * Outcome of a home product request: a raw Object on success and a String message on error.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoHomeProductRequestComplete {
    public void onEcoHomeProductRequestSuccess(Object response);
    public void onEcoHomeProductRequestError(String error);
}
