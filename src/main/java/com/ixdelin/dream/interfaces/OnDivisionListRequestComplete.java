/*
 * Reports the outcome of a division list request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnDivisionListRequestComplete {
    public void onDivisionListRequestComplete(Object response);
    public void onDevisionListRequestError(String error);
}
