/*
 * Outcome of a training service news request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnTrainingServiceNewsRequestComplete {
    public void onTrainingServiceNewsRequestSuccess(Object response);
    public void onTrainingServiceNewsRequestError(String error);
}
