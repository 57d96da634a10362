/*
 * View callbacks for customer info: loading start and stop, a message, and a single
 * ECOShoppingCustomerInfoModel rather than a list.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    public void onEcoCustomerInfoStartLoading();
    public void onEcoCustomerInfoShowMessage(String message);
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel);
    public void onEcoCustomerInfoStopLoading();
}
