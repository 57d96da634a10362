/*
 * Fetches a page of the matching list and passes it to the generic OnDataParsingRequestComplete
 * listener. The constructor enqueues the call at once, so each instance makes one request. In the
 * callback, a zero body error code sends the report to onDataParsingSuccess, and a non-zero code
 * sends the server's error text to onDataParsingError. A non-2xx status or a transport failure
 * sends a fixed message to onDataParsingError as well.
 */
package com.ixdelin.dream.serviceapis;

import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.dream.model.MatchingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Queries one page of a member's matching list. userId goes first and limit second.
 */
public class InvokeMatchingListApi {

    private OnDataParsingRequestComplete requestComplete;

    public InvokeMatchingListApi(String userId, String limit, final OnDataParsingRequestComplete requestComplete) {
        this.requestComplete=requestComplete;
        // Both values are passed as Strings, with no parsing or checks here.
        Call<MatchingModel> request= ApiUtils.getApiService("https://shop-api.example/").getMatchingList(userId,limit);
        request.enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, Response<MatchingModel> response) {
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
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
