/*
 * Fetches the shop slide list once per instance. The constructor builds the request through
 * ApiUtils and enqueues it, so creating the object is what starts the network call, and the
 * constructor returns before any result arrives. The callback turns the outcome into one listener
 * call: the report on success, the server's error text when the body's error code is non-zero, or
 * a fixed message on a non-2xx status or a transport failure.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.dream.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {
    /**
     * Listener that gets one success or error call for the request started in the constructor.
     */
    OnEcoSlideListRequestComplete requestComplete;
    public InvokeECOSlideListApi(final OnEcoSlideListRequestComplete requestComplete) {
        this.requestComplete=requestComplete;

        Call<ECOShoppingSlideDataModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoSlideList();
        request.enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                requestComplete.onEcoRequestError("Something went wrong!");
            }
        });
    }
}
