/*
 * Outcome of a TSNF category details request: a raw Object response or a String error.
 */
package com.ixdelin.dream.interfaces;

public interface OnTSNFCategoryDetailsRequestComplete {
    public void onTSNFCategoryDetailsRequestSuccess(Object response);
    public void onTSNFCategoryDetailsRequestError(String error);
}
