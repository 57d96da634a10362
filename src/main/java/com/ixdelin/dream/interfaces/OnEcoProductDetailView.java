/*
 * View callbacks for product details: loading start and stop, a message, and one
 * ECOShoppingProductDetailsModel.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    public void onEcoProductDetailStartLoading();
    public void onEcoProductDetailShowMessage(String message);
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel ecoShoppingProductDetailsModel);
    public void onEcoProductDetailStopLoading();
}
