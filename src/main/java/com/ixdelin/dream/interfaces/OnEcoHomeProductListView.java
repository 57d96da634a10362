package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingProductListModel;

import java.util.List;

/**
 * View callbacks for the home product list: loading start and stop, a message, and a List of
 * ECOShoppingProductListModel.
 */
public interface OnEcoHomeProductListView {
    public void onEcoHomeProductStartLoading();
    public void onEcoHomeProductShowMessage(String message);
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModelList);
    public void onEcoHomeProductStopLoading();
}
