/*
 * Runs a product search for a keyword and reports the matches through
 * OnEcoProductSearchRequestComplete. Creating the object sends the request: the constructor
 * enqueues it and returns before the reply. A zero body error code delivers the report, a non-zero
 * code delivers the server's error text, and a non-2xx status delivers a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.dream.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {
    private OnEcoProductSearchRequestComplete requestComplete;
    public InvokeEcoProductSearchApi(String keyword,final OnEcoProductSearchRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductSearchModel> request= ApiUtils.getApiService("https://shop-api.example/").getEcoProductSearchList(keyword);
        request.enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoProductSearchRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // A transport failure passes the throwable's own message instead of the fixed
                // text; concatenating with an empty string turns a null message into "null", so
                // the listener never receives null.
                requestComplete.onEcoProductSearchRequestError("" + t.getMessage());
            }
        });
    }
}
