/*
 * View callbacks for special offers; the data callback carries both the List of
 * HomeSpecialOfferListModel and the offer's title String.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.HomeSpecialOfferListModel;

import java.util.List;

public interface OnHomeSpecialOfferListView {
    public void onHomeSpecialOfferStartLoading();
    public void onHomeSpecialOfferShowMessage(String message);
    public void onHomeSpecialOfferData(List<HomeSpecialOfferListModel> homeSpecialOfferListModelList, String offerTitle);
    public void onHomeSpecialOfferStopLoading();
}
