/*
 * Submits a customer's profile fields to the shop service and reports the result to a listener.
 * The constructor enqueues the request at once, so creating the object is what sends it, and the
 * reply is handled after the constructor returns. A zero error code in the body passes the whole
 * response model to the success callback, not just a report part. A non-zero code passes the
 * server's error text, and HTTP or transport failures pass a fixed message.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.dream.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {
    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;

    /**
     * The eight strings go to submitEcoCustomerInfo by position in the order declared here, so
     * callers must keep that order; none of them is checked for null or empty here.
     */
    public InvokeEcoCustomerInfoApi(String customerId,String name,String email,String phone,String address1,String password,
                                    String refer,String zipCode,
                                    final OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete) {
        this.onEcoCustomerInfoRequestComplete=onEcoCustomerInfoRequestComplete;
        Call<ECOShoppingCustomerInfoModel> request= ApiUtils.getApiService("https://shop-api.example/").submitEcoCustomerInfo(customerId,name,email,phone,address1,password,
                                                                                  refer,zipCode);
        request.enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    }
                    else{
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });

    }
}
