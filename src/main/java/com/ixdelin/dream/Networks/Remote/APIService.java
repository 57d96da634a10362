package com.ixdelin.dream.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.Model.LoginModel;
import com.ixdelin.dream.model.InternetPakageModel;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupReportModel;
import com.ixdelin.dream.model.TopupUserInfo;
import com.ixdelin.dream.model.UniTreeModel;
import com.ixdelin.dream.Networks.Model.SearchModel;
import com.ixdelin.dream.Networks.Model.SendToSearchModel;
import com.ixdelin.dream.Networks.Model.MemberAdminDataModel;
import com.ixdelin.dream.Networks.Model.MailDetailsModel;
import com.ixdelin.dream.Networks.Model.BloodRequestDataModel;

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

    // member search, mail
    @FormUrlEncoded
    @POST("/api/getSearchResult.php")
    Call<SearchModel> getSearchResult(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("keyword") String keyword,
            @Field("category") String category
    );

    @FormUrlEncoded
    @POST("/api/getSendToSearch.php")
    Call<SendToSearchModel> getSendToSearch(
            @Field("user_id") String userId,
            @Field("keyword") String keyword,
            @Field("fund_type") String fundType
    );

    @FormUrlEncoded
    @POST("/api/getMemberAdminList.php")
    Call<MemberAdminDataModel> getMemberAdminList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    @FormUrlEncoded
    @POST("/api/getMailSendData.php")
    Call<JsonObject> getMailSendData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("receiver_id") String receiverId,
            @Field("receiver_category") String receiverCategory,
            @Field("subject") String subject,
            @Field("message") String message
    );

    @FormUrlEncoded
    @POST("/api/getDetailsMail.php")
    Call<MailDetailsModel> getDetailsMail(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("message_id") String messageId
    );

    @FormUrlEncoded
    @POST("/api/submitPV.php")
    Call<JsonObject> submitPV(
            @Field("user_id") int userId,
            @Field("receiver_id") int receiverId,
            @Field("amount") int amount
    );

    @FormUrlEncoded
    @POST("/api/getUniTree.php")
    Call<UniTreeModel> getUniTree(
            @Field("user_id") String userId,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("/api/getTreesData.php")
    Call<JsonObject> getTreesData(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/getBloodRequestList.php")
    Call<BloodRequestDataModel> getBloodRequestList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );
}
