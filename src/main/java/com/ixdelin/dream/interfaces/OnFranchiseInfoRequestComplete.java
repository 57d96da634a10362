/*
 * Outcome of a franchise info request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnFranchiseInfoRequestComplete {
    public void onFranchiseInfoRequestSuccess(Object response);
    public void onFranchiseInfoRequestError(String error);
}
