/*
 * Outcome of a Thana list request: a raw Object response or a String error message.
 */
package com.ixdelin.dream.interfaces;

public interface OnThanaListRequestComplete {
    public void onThanaListRequestSuccess(Object response);
    public void onThanaListRequestError(String error);
}
