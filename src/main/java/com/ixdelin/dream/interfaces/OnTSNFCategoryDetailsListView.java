/*
 * View callbacks for TSNF category details: loading start and stop, a message, and a List of
 * TSNFCategoryDetailsListModel. Implementers must match the exact spelling
 * oonTSNFCategoryDetailsShowMessage.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.TSNFCategoryDetailsListModel;

import java.util.List;

public interface OnTSNFCategoryDetailsListView {
    public void onTSNFCategoryDetailsStartLoading();
    public void oonTSNFCategoryDetailsShowMessage(String message);
    public void onTSNFCategoryDetailsReqData(List<TSNFCategoryDetailsListModel> tsnfCategoryDetailsListModelList);
    public void onTSNFCategoryDetailsStopLoading();
}
