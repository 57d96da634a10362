/*
 * Loads the home special-offer products and reports them through
 * OnHomeSpecialOfferRequestComplete. The constructor enqueues the request immediately and returns,
 * and the callback fires later with one result. Success needs both a 2xx status and a zero error
 * code in the body, and then hands over two values, the report and the category, in one call. A
 * non-zero code gives the server's error text; a non-2xx status or a transport failure gives a
 * fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.dream.interfaces.OnHomeSpecialOfferRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeSpecialOfferApi {
    private OnHomeSpecialOfferRequestComplete requestComplete;

    public InvokeHomeSpecialOfferApi(final OnHomeSpecialOfferRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        Call<HomeSpecialOfferModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoHomeSpecialOfferProducts();
        request.enqueue(new Callback<HomeSpecialOfferModel>() {
            @Override
            public void onResponse(Call<HomeSpecialOfferModel> call, Response<HomeSpecialOfferModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        // The report comes first and the category second in the listener's
                        // arguments.
                        requestComplete.onHomeSpecialOfferRequestSuccess(response.body().getReport(),response.body().getCategory());
                    }
                    else{
                        requestComplete.onHomeSpecialOfferRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeSpecialOfferModel> call, Throwable t) {
                requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }
        });

    }
}
