/*
 * Outcome of a training request form request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnTrainingRequestFormRequestComplete {
    public void onTrainingRequestFormRequestSuccess(Object response);
    public void onTrainingRequestFormRequestError(String error);
}
