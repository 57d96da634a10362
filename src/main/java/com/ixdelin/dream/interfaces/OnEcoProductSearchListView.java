package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    public void onEcoProductSearchStartLoading();
    public void onEcoProductSearchMessage(String message);
    /**
     * Shares the name onEcoHomeCategoryReqData with OnEcoHomeCategoryListView. Both erase to List,
     * so one class cannot implement both interfaces.
     */
    public void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> ecoShoppingProductSearchListModelList);
    public void onEcoProductSearchStopLoading();
}
