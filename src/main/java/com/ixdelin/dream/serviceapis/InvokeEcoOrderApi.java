/*
 * Places a shop order by sending fourteen string fields to submitEcoOrder and reading the reply as
 * a raw Gson JsonObject rather than a typed model. The constructor enqueues the request at once.
 * Any 2xx reply goes to the success callback as a two-entry map, so the server's own error code is
 * not checked here and the listener must read it. Non-2xx statuses and transport failures give a
 * fixed error message.
 */
package com.ixdelin.dream.serviceapis;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoOrderApi {
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    /**
     * Arguments go to submitEcoOrder in declaration order; since all are Strings, the compiler
     * cannot catch two swapped values.
     */
    public InvokeEcoOrderApi(String voucher,String productId,String quantity,String point,
                             String size,String color,String specialPrice,String price,String deviceId,
                             String userId,String date,String paymentMethod,String transId,String agentId,
                             OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete=onEcoOrderRequestComplete;
        Call<JsonObject> request= ApiUtils.getApiService("https://shop-api.example/").submitEcoOrder(voucher,productId,quantity,point,size,color,
                                                                        specialPrice,price,deviceId,userId,date,paymentMethod,
                                                                        transId,agentId);
        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){


                    HashMap<String,String> responseMap=new HashMap<>();

                    // The body must carry both keys; getAsString turns a numeric code such as 0
                    // into "0", so the map holds only strings.
                    responseMap.put("error",response.body().get("error").getAsString());
                    responseMap.put("error_report",response.body().get("error_report").getAsString());

                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(responseMap);
                }
                else{
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
            }
        });
    }
}
