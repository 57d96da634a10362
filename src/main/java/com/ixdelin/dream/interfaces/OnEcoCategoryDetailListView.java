/*
 * View callbacks for an Eco category detail screen: loading start and stop, a message, and a typed
 * List of ECOShoppingCategoryDetailListModel, unlike OnEcoCategoryDetailRequestComplete, which
 * passes a raw Object.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    public void onEcoCategoryDetailStartLoading();
    public void onEcoCategoryDetailShowMessage(String message);
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> ecoShoppingCategoryDetailListModelList);
    public void onEcoCategoryDetailStopLoading();
}
