/*
 * Fetches the home product list and reports it through OnEcoHomeProductRequestComplete. The
 * constructor is the trigger: it builds the call through ApiUtils, enqueues it and returns at
 * once. In the callback, a zero error code in the body sends the report to the success method, and
 * a non-zero code sends the server's error text. A non-2xx status and a transport failure both
 * send the same fixed message, so the listener cannot tell those two apart.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.dream.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeEcoHomeProductsApi(final OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoHomeProducts();
        request.enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
