package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoOrderRequestComplete;
import com.ixdelin.dream.interfaces.OnEcoOrderView;
import com.ixdelin.dream.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

public class EcoOrderPresenter {
    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    /**
     * All fourteen values, including amounts and quantity, are Strings passed through unchanged
     * and in this order; the presenter does no parsing or totaling.
     */
    public void ecoOrderDataResponse(String customerId, String name, String email, String phone,
                                     String address1, String address2, String city, String zipCode,
                                     String productId, String quantity, String price,
                                     String shippingCharge, String total, String note) {
        onEcoOrderView.onEcoOrderStartLoading();

        new InvokeEcoOrderApi(customerId, name, email, phone, address1, address2, city, zipCode
                , productId, quantity, price, shippingCharge, total, note
                , new OnEcoOrderRequestComplete() {
            @Override
            public void onEcoOrderRequestSuccess(Object data) {
                // Raw HashMap cast; the result is delivered before loading stops, so a throw here
                // leaves the loader showing.
                onEcoOrderView.onEcoOrderData((HashMap) data);
                onEcoOrderView.onEcoOrderStopLoading();
            }

            @Override
            public void onEcoOrderRequestError(String errorMessage) {
                onEcoOrderView.onEcoOrderStopLoading();
                onEcoOrderView.onEcoOrderShowMessage(errorMessage);
            }
        });
    }
}
