/*
 * Reports the outcome of a district list request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnDistrictListRequestComplete {
    public void onDistrictListRequestSuccess(Object response);
    public void onDistrictListRequestError(String error);
}
