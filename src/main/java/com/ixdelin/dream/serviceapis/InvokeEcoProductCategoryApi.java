/*
 * Requests a category's product list and routes the outcome to OnEcoCategoryDetailRequestComplete.
 * The request is enqueued inside the constructor, so each instance sends one request, and the
 * constructor returns before the reply. The callback chooses one of three paths. A zero error code
 * in the body passes the report to the success method, a non-zero code passes the server's error
 * text, and a non-2xx status or a transport failure passes a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.dream.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches products for one category. category and limit go to getEcoProductsByCategory in
 * that order.
 */
public class InvokeEcoProductCategoryApi {
    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;

    /**
     * limit is passed through as an unparsed String, so its format is whatever the service
     * accepts; no range check happens here.
     */
    public InvokeEcoProductCategoryApi(String category, String limit,
                                       final OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete) {
        this.onEcoCategoryDetailRequestComplete=onEcoCategoryDetailRequestComplete;
        // Both are Strings, so swapping them compiles but queries with the wrong values.
        Call<ECOShoppingCategoryDetailModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoProductsByCategory(category,limit);
        request.enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                    }
                    else{
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
            }
        });
    }
}
