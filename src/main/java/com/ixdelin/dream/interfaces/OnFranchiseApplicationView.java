/*
 * View callbacks for the franchise application; the result is a raw HashMap whose key and value
 * types go unchecked.
 */
package com.ixdelin.dream.interfaces;

import java.util.HashMap;

public interface OnFranchiseApplicationView {
    public void onFranchiseApplicationStartLoading();
    public void onFranchiseApplicationShowMessage(String message);
    public void onFranchiseApplicationData(HashMap hashMap);
    public void onFranchiseApplicationStopLoading();
}
