/*
 * View callbacks for the matching list; unlike most views here, the data arrives as an untyped
 * Object.
 */
package com.ixdelin.dream.interfaces;

public interface OnMatchingListDataView {
    public void onMatchingListStartLoading();
    public void onMatchingListShowMessage(String message);
    public void onMatchingListResponseData(Object object);
    public void onMatchingListStopLoading();
}
