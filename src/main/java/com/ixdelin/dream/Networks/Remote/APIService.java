package com.ixdelin.dream.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.Model.LoginModel;
import com.ixdelin.dream.model.InternetPakageModel;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupReportModel;
import com.ixdelin.dream.model.TopupUserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.GET;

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

    // mobile
    @FormUrlEncoded
    @POST("/api/getTopupInfo2.php")
    Call<TopupUserInfo> getTopupInfo2(
            @Field("user_id") String userId,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("/api/getLoadRate.php")
    Call<TopupRateModel> getLoadRate(
            @Field("user_id") String userId,
            @Field("country_code") String countryCode,
            @Field("operator") String operator,
            @Field("amount") String amount
    );

    @FormUrlEncoded
    @POST("/api/submitBankingOtherCountry.php")
    Call<JsonObject> submitBankingOtherCountry(
            @Field("user_id") String userId,
            @Field("receiver_name") String receiverName,
            @Field("bank_name") String bankName,
            @Field("branch_name") String branchName,
            @Field("pin") String pin,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("extra") String extra,
            @Field("operator") String operator,
            @Field("account_number") String accountNumber,
            @Field("country_code") String countryCode
    );

    @FormUrlEncoded
    @POST("/api/submitTopup.php")
    Call<JsonObject> submitTopup(
            @Field("user_id") String userId,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("operator") String operator,
            @Field("pin") String pin,
            @Field("country_code") String countryCode
    );

    @FormUrlEncoded
    @POST("/api/buyInternetPakage.php")
    Call<JsonObject> buyInternetPakage(
            @Field("user_id") String userId,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("pin") String pin
    );

    @FormUrlEncoded
    @POST("/api/getTopupReport.php")
    Call<TopupReportModel> getTopupReport(
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getInternetPakage.php")
    Call<InternetPakageModel> getInternetPakage(
            @Field("user_id") String userId,
            @Field("operator") String operator
    );

    // settings
    @GET("/api/getConpanyInfo.php")
    Call<JsonObject> getConpanyInfo();

    @FormUrlEncoded
    @POST("/api/backupContacts.php")
    Call<JsonObject> backupContacts(
            @Field("user_name") String userName,
            @Field("user_category") String userCategory,
            @Field("names") String names,
            @Field("phones") String phones,
            @Field("emails") String emails,
            @Field("base_url") String baseURL
    );

    @FormUrlEncoded
    @POST("/api/restoreContacts.php")
    Call<JsonObject> restoreContacts(
            @Field("user_name") String userName,
            @Field("user_category") String userCategory,
            @Field("base_url") String baseURL
    );
}
