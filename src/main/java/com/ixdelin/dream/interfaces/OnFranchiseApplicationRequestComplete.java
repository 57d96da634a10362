/*
 * Outcome of a franchise application request: a raw Object response on success and a String on
 * error.
 */
package com.ixdelin.dream.interfaces;

public interface OnFranchiseApplicationRequestComplete {
    public void onFranchiseApplicationRequestSuccess(Object response);
    public void onFranchiseApplicationRequestError(String error);
}
