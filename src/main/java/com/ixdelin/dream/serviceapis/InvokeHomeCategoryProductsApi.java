/*
 * Fetches products grouped by home category and delivers them through the same
 * OnEcoHomeProductRequestComplete listener used for the plain home product list. The constructor
 * enqueues the request at once. On a zero body error code the callback passes getMenu() of a
 * HomeCategoryModel, not a report. A non-zero code passes the server's error text, and a non-2xx
 * status or a transport failure passes a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.dream.model.HomeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeCategoryProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeHomeCategoryProductsApi(final OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        Call<HomeCategoryModel> request= ApiUtils.getApiService("https://shop-api.example/").getProductByCategoryHome();
        request.enqueue(new Callback<HomeCategoryModel>() {
            @Override
            public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        // The listener method shared with InvokeEcoHomeProductsApi receives this
                        // menu here, where that class passes a report.
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getMenu());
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
            public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
