/*
 * View callbacks for home categories: loading start and stop, a text message, and a List of
 * ECOShoppingHomeCategoryListModel to display.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    public void onEcoHomeCategoryStartLoading();
    public void onEcoHomeCategoryShowMessage(String message);
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingHomeCategoryListModelList);
    public void onEcoHomeCategoryStopLoading();
}
