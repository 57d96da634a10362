/*
 * View callbacks for franchise info, with the result data delivered as a raw, untyped HashMap.
 */
package com.ixdelin.dream.interfaces;

import java.util.HashMap;

public interface OnFranchiseInfoView {
    public void onFranchiseInfoStartLoading();
    public void onFranchiseInfoShowMessage(String message);
    public void onFranchiseInfoData(HashMap hashMap);
    public void onFranchiseInfoStopLoading();
}
