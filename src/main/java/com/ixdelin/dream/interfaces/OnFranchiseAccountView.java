/*
 * View callbacks for the franchise account: loading start and stop, a message, and a List of
 * FranchiseAccountDataListModel rows.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.FranchiseAccountDataListModel;

import java.util.List;

public interface OnFranchiseAccountView {
    public void onFranchiseAccountStartLoading();
    public void onFranchiseAccountShowMessage(String message);
    public void onFranchiseAccountData(List<FranchiseAccountDataListModel> franchiseAccountDataListModelList);
    public void onFranchiseAccountStopLoading();
}
