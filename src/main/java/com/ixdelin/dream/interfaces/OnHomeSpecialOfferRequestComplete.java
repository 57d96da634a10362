/*
 * Outcome of a special offer request; success carries the raw Object together with an offer title.
 */
package com.ixdelin.dream.interfaces;

public interface OnHomeSpecialOfferRequestComplete {
    public void onHomeSpecialOfferRequestSuccess(Object response, String offerTitle);
    public void onHomeSpecialOfferRequestError(String error);
}
