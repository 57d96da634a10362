/*
 * Loads the home-screen category list from the shop service and hands it to a listener.
 * Constructing the object enqueues the request immediately, and results arrive later through the
 * callback. That callback maps a zero body error code to the report, a non-zero code to the
 * server's error text, and a non-2xx status to a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.dream.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {

    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;
    public InvokeEcoHomeCategoryApi(final OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete) {
        this.onEcoHomeCategoryRequestComplete=onEcoHomeCategoryRequestComplete;
        Call<ECOShoppingHomeCategoryModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoHomeCategories();
        request.enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                    }
                    else{
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // Unlike the HTTP-error branch, a transport failure forwards the throwable's own
                // message; string concatenation turns a null message into the text "null", so the
                // listener always receives a non-null string.
                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("" + t.getMessage());
            }
        });

    }
}
