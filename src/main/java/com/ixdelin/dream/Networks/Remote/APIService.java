package com.ixdelin.dream.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.Model.LoginModel;
import com.ixdelin.dream.model.InternetPakageModel;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupReportModel;
import com.ixdelin.dream.model.TopupUserInfo;

import com.ixdelin.dream.Networks.Model.NoticeDataModel;
import com.ixdelin.dream.activity.SelectMethod.ModelClass.MethodSelectData;
import com.ixdelin.dream.model.AcceptedWithdrawModel;
import com.ixdelin.dream.model.WithdrawAcceptModel;

import com.ixdelin.dream.model.AdModel;
import com.ixdelin.dream.model.MigratePoductModel;
import com.ixdelin.dream.model.RankDetailsModel;
import com.ixdelin.dream.model.RankGalleryModel;
import com.ixdelin.dream.model.TrackingPeopleModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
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

    // accounts and information
    @FormUrlEncoded
    @POST("/api/getNoticeData.php")
    Call<NoticeDataModel> getNoticeData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getbtnPaymentMethod.php")
    Call<MethodSelectData> getbtnPaymentMethod(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/getWithdrawAcceptList.php")
    Call<WithdrawAcceptModel> getWithdrawAcceptList(
            @Field("user_id") String userId,
            @Field("limit") String limit,
            @Field("method_id") String methodId
    );

    @FormUrlEncoded
    @POST("/api/submitWithdrawAccept.php")
    Call<JsonObject> submitWithdrawAccept(
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("/api/getAcceptedAgentWithdraw.php")
    Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(
            @Field("user_id") String userId,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getAdList.php")
    Call<AdModel> getAdList(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/submitAd.php")
    Call<AdModel> submitAd(
            @Field("user_id") String userId,
            @Field("work_id") String workId,
            @Field("money") String money
    );

    @GET("/api/getMigrateProductList.php")
    Call<MigratePoductModel> getMigrateProductList();

    @FormUrlEncoded
    @POST("/api/submitMigration.php")
    Call<JsonObject> submitMigration(
            @Field("user_id") String userId,
            @Field("product") String product
    );

    @GET("/api/getRankGalleryList.php")
    Call<RankGalleryModel> getRankGalleryList();

    @FormUrlEncoded
    @POST("/api/getRankDetails.php")
    Call<RankDetailsModel> getRankDetails(
            @Field("rank") String rank,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getTrackList.php")
    Call<TrackingPeopleModel> getTrackList(
            @Field("limit") String limit
    );
}
