/*
 * Outcome of a franchise account request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnFranchiseAccountRequestComplete {
    public void onFranchiseAccountRequestSuccess(Object response);
    public void onFranchiseAccountRequestError(String error);
}
