/*
 * View callbacks for payment methods: loading start and stop, a message, and a List of
 * PaymentMethodModelListModel entries.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    public void onPaymentMethodStartLoading();
    public void onPaymentMethodShowMessage(String message);
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> paymentMethodModelListModelList);
    public void onPaymentMethodStopLoading();
}
