/*
 * View callbacks for the slide list, named with an ECO prefix: loading start and stop, a message,
 * and a List of ECOShoppingSlideDataListModel.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    public void onECOSlideListStartLoading();
    public void onECOSlideListShowMessage(String message);
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoShoppingSlideDataListModelList);
    public void onECOSlideListStopLoading();
}
