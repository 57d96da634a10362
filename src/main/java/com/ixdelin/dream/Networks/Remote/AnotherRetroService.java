/*
 * Declares one Retrofit call that posts a form-encoded category field to the about endpoint and
 * parses the reply as AboutUsModel.
 */
package com.ixdelin.dream.Networks.Remote;

import com.ixdelin.dream.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnotherRetroService {


    @FormUrlEncoded
    @POST("/api/about.php")
    Call<AboutUsModel> aboutUs(
            @Field("category") String category
    );

}
