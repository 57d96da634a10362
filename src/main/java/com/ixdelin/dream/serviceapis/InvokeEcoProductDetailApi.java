/*
 * Fetches the details of one product by its ID and reports through
 * OnEcoProductDetailsRequestComplete. The constructor enqueues the call at once, and the callback
 * later delivers one result. On a zero error code it passes the whole response model rather than
 * its report, so the listener reads each field itself. A non-zero code passes the server's error
 * text, and a non-2xx status or a transport failure passes a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.dream.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {
    private OnEcoProductDetailsRequestComplete requestComplete;

    /**
     * productID is forwarded to getEcoProductDetails without any check here.
     */
    public InvokeEcoProductDetailApi(String productID,final OnEcoProductDetailsRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductDetailsModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoProductDetails(productID);
        request.enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoProductDetailRequestSuccess(response.body());
                    }
                    else{
                        requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }
        });
    }
}
