package com.ixdelin.dream.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.Model.LoginModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {

    @FormUrlEncoded
    @POST("/api/getLoginData.php")
    Call<LoginModel> getLoginData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/sendFirebaseToken.php")
    Call<JsonObject> sendFirebaseToken(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("fcm_token") String fcmToken,
            @Field("device") String device
    );

    @FormUrlEncoded
    @POST("/api/getGeoLatLong.php")
    Call<JsonObject> getGeoLatLong(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    @FormUrlEncoded
    @POST("/api/forgotPassword.php")
    Call<JsonObject> forgotPassword(
            @Field("user_name") String userName
    );
}
