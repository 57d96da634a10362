/*
 * Fetches payment methods from a caller-given URL via InvokePaymentMethodApi and relays the
 * outcome to the view. Loading starts before the request, and both callback paths stop loading
 * first. They then deliver either the result as a List or an error message.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.dream.interfaces.OnPaymentMethodModelRequestComplete;
import com.ixdelin.dream.serviceapis.InvokePaymentMethodApi;

import java.util.List;

public class PaymentMethodPresenter {

    private OnPaymentMethodModelListView paymentMethodModelListView;

    public PaymentMethodPresenter(OnPaymentMethodModelListView paymentMethodModelListView) {
        this.paymentMethodModelListView = paymentMethodModelListView;
    }

    /**
     * The url goes to the API object as given, and the view must be non-null because it is called
     * before the request starts.
     */
    public void paymentMethodDataResponse(String url) {
        paymentMethodModelListView.onPaymentMethodStartLoading();

        new InvokePaymentMethodApi(url, new OnPaymentMethodModelRequestComplete() {
            @Override
            public void onPaymentMethodModelRequestComplete(Object object) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodResponseData((List) object);
            }


            @Override
            public void onPaymentMethodModelRequestError(String message) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodShowMessage(message);
            }
        });
    }
}
