/*
 * Retrieves the payment methods for a payment type ID and hands them to
 * OnPaymentMethodModelRequestComplete. The constructor starts the request with enqueue and returns
 * before any reply. A zero error code in the body passes getPayments() to the listener method that
 * shares the interface's name. A non-zero code passes the server's error text, and a non-2xx
 * status or a transport failure passes a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.PaymentMethodModel;
import com.ixdelin.dream.interfaces.OnPaymentMethodModelRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePaymentMethodApi {

    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;

    /**
     * paymentTypeId goes unchanged to getPaymentMethodList, so any validation rests with the
     * caller or the service.
     */
    public InvokePaymentMethodApi(String paymentTypeId, final OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete) {
        this.onPaymentMethodModelRequestComplete=onPaymentMethodModelRequestComplete;
        Call<PaymentMethodModel> request= ApiUtils.getApiService("https://shop-api.example/").getPaymentMethodList(paymentTypeId);
        request.enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                    }
                    else{
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
            }
        });
    }
}
