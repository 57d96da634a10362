/*
 * Fetches the report for one purchase through getVoucherReport and passes it to
 * OnDataParsingRequestComplete, the same listener type InvokeMatchingListApi uses. The constructor
 * enqueues the request at once and returns. A zero body error code sends the report to
 * onDataParsingSuccess. A non-zero code sends the server's error text to onDataParsingError, and a
 * non-2xx status or a transport failure sends a fixed message there.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.dream.interfaces.OnDataParsingRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePurchaseDetailsApi {
    private OnDataParsingRequestComplete requestComplete;

    /**
     * purchaseID is forwarded unchanged to getVoucherReport.
     */
    public InvokePurchaseDetailsApi(String purchaseID, final OnDataParsingRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        Call<PurchaseDetailsModel> request= ApiUtils.getApiService("https://shop-api.example/").getVoucherReport(purchaseID);
        request.enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
