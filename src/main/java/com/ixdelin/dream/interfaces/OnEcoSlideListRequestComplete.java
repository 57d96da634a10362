/*
 * Outcome of a slide list request, delivered through the generically named onEcoRequestSuccess and
 * onEcoRequestError.
 */
package com.ixdelin.dream.interfaces;

public interface OnEcoSlideListRequestComplete {

    public void onEcoRequestSuccess(Object response);
    public void onEcoRequestError(String error);
}
