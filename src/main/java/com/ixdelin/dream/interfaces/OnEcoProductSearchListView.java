/*
 * View callbacks for search results: loading start and stop, a message, and a List of
 * ECOShoppingProductSearchListModel. The message method is named onEcoProductSearchMessage,
 * without Show.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    public void onEcoProductSearchStartLoading();
    public void onEcoProductSearchMessage(String message);
    public void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> ecoShoppingProductSearchListModelList);
    public void onEcoProductSearchStopLoading();
}
