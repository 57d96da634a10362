/*
 * Places an order: fourteen strings covering voucher, product, quantity, point, size, colour,
 * prices, device, user, date, payment method, transaction and agent go to InvokeEcoOrderApi, and
 * the view gets a HashMap reply or an error message.
 */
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

    public void ecoOrderDataResponse(String voucher, String productId, String quantity, String point,
                                     String size, String color, String specialPrice, String price,
                                     String deviceId, String userId, String date,
                                     String paymentMethod, String transId, String agentId) {
        onEcoOrderView.onEcoOrderStartLoading();

        // All fourteen values are Strings passed by position, so a reordering that does not match
        // the API constructor compiles without error.
        new InvokeEcoOrderApi(voucher, productId, quantity, point, size, color, specialPrice, price
                , deviceId, userId, date, paymentMethod, transId, agentId
                , new OnEcoOrderRequestComplete() {
            @Override
            public void onEcoOrderRequestSuccess(Object data) {
                // On success the map is delivered before loading stops; on error, loading stops
                // first.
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
