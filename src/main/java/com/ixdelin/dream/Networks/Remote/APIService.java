package com.ixdelin.dream.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.Model.LoginModel;
import com.ixdelin.dream.model.InternetPakageModel;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupReportModel;
import com.ixdelin.dream.model.TopupUserInfo;

import com.ixdelin.dream.Networks.Model.FreeGameListDataModel;
import com.ixdelin.dream.Networks.Model.GameQuestDataModel;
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

    // forms: withdraw
    @FormUrlEncoded
    @POST("/api/getPaymentMethod.php")
    Call<JsonObject> getPaymentMethod(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/getWithdrawInfo.php")
    Call<JsonObject> getWithdrawInfo(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/submitWithdraw.php")
    Call<JsonObject> submitWithdraw(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("payment_id") String paymentId,
            @Field("withdraw_charge") String withdrawCharge,
            @Field("amount") String amount,
            @Field("system_charge") String systemCharge
    );

    // forms: games
    @FormUrlEncoded
    @POST("/api/getFreeGameList.php")
    Call<FreeGameListDataModel> getFreeGameList(
            @Field("user_id") String userId,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getFreeGameQuestions.php")
    Call<GameQuestDataModel> getFreeGameQuestions(
            @Field("game_id") String gameId
    );

    // forms: payment settings, own transfer
    @FormUrlEncoded
    @POST("/api/submitPaymentSetting.php")
    Call<JsonObject> submitPaymentSetting(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("payment_id") String paymentId,
            @Field("account") String account
    );

    @FormUrlEncoded
    @POST("/api/submitWonTransfer.php")
    Call<JsonObject> submitWonTransfer(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("amount") String amount
    );

    // forms: joining
    @FormUrlEncoded
    @POST("/api/getJoinFormInfo.php")
    Call<JsonObject> getJoinFormInfo(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/getLocationList.php")
    Call<JsonObject> getLocationList(
            @Field("type") String type,
            @Field("parent_id") String parentId
    );

    @FormUrlEncoded
    @POST("/api/checkJoinInfo.php")
    Call<JsonObject> checkJoinInfo(
            @Field("type") String type,
            @Field("value") String value
    );

    @FormUrlEncoded
    @POST("/api/submitJoiningForm.php")
    Call<JsonObject> submitJoiningForm(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("user_type") String userType,
            @Field("user_id") String userId,
            @Field("new_user") String newUser,
            @Field("email") String email,
            @Field("full_name") String fullName,
            @Field("phone") String phone,
            @Field("gender") String gender,
            @Field("agent_id") String agentId,
            @Field("country") String country,
            @Field("division") String division,
            @Field("district") String district,
            @Field("thana") String thana,
            @Field("union") String union,
            @Field("nid") String nid,
            @Field("referral") String referral,
            @Field("product_id") String productId,
            @Field("placement") String placement,
            @Field("hand") String hand,
            @Field("blood_group") String bloodGroup,
            @Field("nominee") String nominee,
            @Field("password") String password,
            @Field("image") String image
    );
}
