/*
 * Declares the server's endpoints as a Retrofit interface. Retrofit builds the implementation, and
 * each method returns a Call that the caller runs with execute or enqueue; the reply body is
 * converted to the type in the generic parameter. Every path begins with a slash, so it resolves
 * from the host of the base URL and drops any path the base URL carries. Form posts send each
 * @Field as a urlencoded key in parameter order, and the GET methods carry no parameters. Replies
 * typed JsonObject reach callers as an untyped Gson tree read by key.
 */
package com.ixdelin.dream.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.Model.LoginModel;
import com.ixdelin.dream.model.TrainingReportModel;
import com.ixdelin.dream.model.InternetPakageModel;
import com.ixdelin.dream.model.TopupRateModel;
import com.ixdelin.dream.model.TopupReportModel;
import com.ixdelin.dream.model.TopupUserInfo;
import com.ixdelin.dream.Networks.Model.PurchaseListDataModel;
import com.ixdelin.dream.Networks.Model.InboxDataModel;
import com.ixdelin.dream.Networks.Model.OutboxDataModel;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import com.ixdelin.dream.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.dream.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.dream.Networks.Model.PaymentMethodModel;
import com.ixdelin.dream.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.dream.model.HomeCategoryModel;
import com.ixdelin.dream.model.MatchingModel;
import com.ixdelin.dream.model.New.AgentModel;
import retrofit2.http.GET;
import com.ixdelin.dream.model.UniTreeModel;
import com.ixdelin.dream.Networks.Model.SearchModel;
import com.ixdelin.dream.Networks.Model.SendToSearchModel;
import com.ixdelin.dream.Networks.Model.MemberAdminDataModel;
import com.ixdelin.dream.Networks.Model.MailDetailsModel;
import com.ixdelin.dream.Networks.Model.FreeGameListDataModel;
import com.ixdelin.dream.Networks.Model.GameQuestDataModel;
import com.ixdelin.dream.Networks.Model.NoticeDataModel;
import com.ixdelin.dream.activity.SelectMethod.ModelClass.MethodSelectData;
import com.ixdelin.dream.model.AcceptedWithdrawModel;
import com.ixdelin.dream.model.WithdrawAcceptModel;
import com.ixdelin.dream.Networks.Model.EmployeeDataModel;
import com.ixdelin.dream.Networks.Model.LiveLatLonRequest;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ModelClass.ProductAcceptModel;
import com.ixdelin.dream.Networks.Model.BloodRequestDataModel;
import com.ixdelin.dream.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.dream.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.dream.Networks.Model.MatchingReportDataModel;
import com.ixdelin.dream.Networks.Model.AutoClubDataModel;
import com.ixdelin.dream.Networks.Model.RePurchaseCommissionDataModel;
import com.ixdelin.dream.Networks.Model.ProductListDataModel;
import com.ixdelin.dream.model.IncomeDetailsModel;
import com.ixdelin.dream.Networks.Model.PIPClubDataModel;
import com.ixdelin.dream.Networks.Model.IncomeBalanceDataModel;
import com.ixdelin.dream.Networks.Model.GenerationDataModel;
import com.ixdelin.dream.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.dream.model.AdModel;
import com.ixdelin.dream.model.MigratePoductModel;
import com.ixdelin.dream.model.RankDetailsModel;
import com.ixdelin.dream.model.RankGalleryModel;
import com.ixdelin.dream.model.TrackingPeopleModel;
import com.ixdelin.dream.model.ProfileModel;
import com.ixdelin.dream.model.SalesMainModel;

/**
 * Nearly every parameter is a String, so swapping two arguments at a call site compiles and
 * silently sends values under the wrong keys. A Call runs only once and must be cloned to retry.
 */
public interface APIService {

    /**
     * Sends the name, password and a token as form fields. A null argument makes Retrofit omit
     * that field entirely rather than send it empty.
     */
    @FormUrlEncoded
    @POST("/api/getLoginData.php")
    Call<LoginModel> getLoginData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("token") String token
    );

    /**
     * Sends fcm_token and device together with the same name, password and category triple the
     * other member endpoints use. The reply is read as raw JSON.
     */
    @FormUrlEncoded
    @POST("/api/sendFirebaseToken.php")
    Call<JsonObject> sendFirebaseToken(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("fcm_token") String fcmToken,
            @Field("device") String device
    );

    /**
     * Takes only the credential triple. The reply is an untyped JsonObject, so the caller reads
     * its keys by name.
     */
    @FormUrlEncoded
    @POST("/api/getGeoLatLong.php")
    Call<JsonObject> getGeoLatLong(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    /**
     * The only field is user_name, so no password or category goes with this request.
     */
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

    /**
     * The amount is sent as text alongside country code and operator. The reply is parsed into
     * TopupRateModel rather than a raw tree.
     */
    @FormUrlEncoded
    @POST("/api/getLoadRate.php")
    Call<TopupRateModel> getLoadRate(
            @Field("user_id") String userId,
            @Field("country_code") String countryCode,
            @Field("operator") String operator,
            @Field("amount") String amount
    );

    /**
     * Eleven string fields, several of them bank and account details, with the pin among them in
     * the form body. Keep argument order matched to these declarations, since the compiler cannot
     * catch a swap.
     */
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

    /**
     * Shares number, amount, operator, pin and country code with the bank transfer above but has
     * no receiver or account fields. The outcome comes back as raw JSON.
     */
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

    /**
     * Unlike submitTopup, this sends no operator or country code, only number, amount and pin with
     * the user id.
     */
    @FormUrlEncoded
    @POST("/api/buyInternetPakage.php")
    Call<JsonObject> buyInternetPakage(
            @Field("user_id") String userId,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("pin") String pin
    );

    /**
     * Type and limit both go as strings, so a numeric limit must be turned into text by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/getTopupReport.php")
    Call<TopupReportModel> getTopupReport(
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("limit") String limit
    );

    /**
     * Operator is the only filter besides the user id. The package list is parsed into
     * InternetPakageModel.
     */
    @FormUrlEncoded
    @POST("/api/getInternetPakage.php")
    Call<InternetPakageModel> getInternetPakage(
            @Field("user_id") String userId,
            @Field("operator") String operator
    );

    // shop
    @GET("/api/getEcoSlideList.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();

    @GET("/api/getEcoHomeProducts.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts();

    @GET("/api/getEcoHomeCategories.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    /**
     * The return type, HomeCategoryModel, comes from the model package rather than an ECOShopping
     * type like its neighbours, so its reply shape lives in a different class.
     */
    @GET("/api/getProductByCategoryHome.php")
    Call<HomeCategoryModel> getProductByCategoryHome();

    @GET("/api/getEcoHomeSpecialOfferProducts.php")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts();

    /**
     * Sends the category plus a limit. The limit is whatever string the caller passes, so paging
     * depends entirely on the caller's value.
     */
    @FormUrlEncoded
    @POST("/api/getEcoProductsByCategory.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(
            @Field("category") String category,
            @Field("limit") String limit
    );

    /**
     * Takes a single product_id field. The reply is parsed into a details type distinct from the
     * list types above.
     */
    @FormUrlEncoded
    @POST("/api/getEcoProductDetails.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(
            @Field("product_id") String productId
    );

    /**
     * The keyword is urlencoded by Retrofit, so spaces and symbols in it need no escaping by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/getEcoProductSearchList.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(
            @Field("keyword") String keyword
    );

    /**
     * The only field is named url, and its value is passed through as given. The reply fills
     * PaymentMethodModel's error, error_report and payments.
     */
    @FormUrlEncoded
    @POST("/api/getPaymentMethodList.php")
    Call<PaymentMethodModel> getPaymentMethodList(
            @Field("url") String url
    );

    /**
     * Sends customer details, including a password and a refer code. The typed reply lets the
     * caller read the outcome without walking JSON by hand.
     */
    @FormUrlEncoded
    @POST("/api/submitEcoCustomerInfo.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(
            @Field("customer_id") String customerId,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("address1") String address1,
            @Field("password") String password,
            @Field("refer") String refer,
            @Field("zip_code") String zipCode
    );

    /**
     * Fourteen string fields describe one order line and its payment. Quantity, point and both
     * prices go as text, so the caller formats the numbers the server receives.
     */
    @FormUrlEncoded
    @POST("/api/submitEcoOrder.php")
    Call<JsonObject> submitEcoOrder(
            @Field("voucher") String voucher,
            @Field("product_id") String productId,
            @Field("quantity") String quantity,
            @Field("point") String point,
            @Field("size") String size,
            @Field("color") String color,
            @Field("special_price") String specialPrice,
            @Field("price") String price,
            @Field("device_id") String deviceId,
            @Field("user_id") String userId,
            @Field("date") String date,
            @Field("payment_method") String paymentMethod,
            @Field("trans_id") String transId,
            @Field("agent_id") String agentId
    );

    /**
     * Looks the voucher up by its value alone. The reply's report list holds
     * PurchaseDetailsListModel lines, or null if the key is missing.
     */
    @FormUrlEncoded
    @POST("/api/getVoucherReport.php")
    Call<PurchaseDetailsModel> getVoucherReport(
            @Field("voucher") String voucher
    );

    /**
     * Sends user id and limit, the pair that many paged lists in this interface use.
     */
    @FormUrlEncoded
    @POST("/api/getMatchingList.php")
    Call<MatchingModel> getMatchingList(
            @Field("user_id") String userId,
            @Field("limit") String limit
    );

    /**
     * Sends only the user id. The reply type AgentModel comes from the model.New package.
     */
    @FormUrlEncoded
    @POST("/api/getAgentList.php")
    Call<AgentModel> getAgentList(
            @Field("user_id") String userId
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

    /**
     * Searches by keyword and fund_type. The hits arrive in SendToSearchModel's search_result
     * list, which is null if the key is missing.
     */
    @FormUrlEncoded
    @POST("/api/getSendToSearch.php")
    Call<SendToSearchModel> getSendToSearch(
            @Field("user_id") String userId,
            @Field("keyword") String keyword,
            @Field("fund_type") String fundType
    );

    /**
     * Sends only the credential triple, and the admin list comes back typed as
     * MemberAdminDataModel.
     */
    @FormUrlEncoded
    @POST("/api/getMemberAdminList.php")
    Call<MemberAdminDataModel> getMemberAdminList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    /**
     * Although its name starts with get, this sends data. Receiver id and category pick the
     * recipient, and subject and message carry the text; the outcome is untyped.
     */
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

    /**
     * Fetches one message by message_id, sending the credential triple with it.
     */
    @FormUrlEncoded
    @POST("/api/getDetailsMail.php")
    Call<MailDetailsModel> getDetailsMail(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("message_id") String messageId
    );

    /**
     * This is the only method with int fields. Retrofit turns each into decimal text, and because
     * primitives cannot be null, all three keys are always sent.
     */
    @FormUrlEncoded
    @POST("/api/submitPV.php")
    Call<JsonObject> submitPV(
            @Field("user_id") int userId,
            @Field("receiver_id") int receiverId,
            @Field("amount") int amount
    );

    /**
     * Sends the caller's user_id and a second id. The reply is parsed into UniTreeModel.
     */
    @FormUrlEncoded
    @POST("/api/getUniTree.php")
    Call<UniTreeModel> getUniTree(
            @Field("user_id") String userId,
            @Field("id") String id
    );

    /**
     * The reply is untyped, so callers walk the JsonObject by key to read the tree data.
     */
    @FormUrlEncoded
    @POST("/api/getTreesData.php")
    Call<JsonObject> getTreesData(
            @Field("user_id") String userId
    );

    // forms: withdraw
    @FormUrlEncoded
    @POST("/api/getPaymentMethod.php")
    Call<JsonObject> getPaymentMethod(
            @Field("user_id") String userId
    );

    /**
     * The withdraw form data arrives as a raw JsonObject keyed by the server's names.
     */
    @FormUrlEncoded
    @POST("/api/getWithdrawInfo.php")
    Call<JsonObject> getWithdrawInfo(
            @Field("user_id") String userId
    );

    /**
     * Both withdraw_charge and system_charge are sent from the client alongside amount, so the
     * server receives whatever values the caller computed.
     */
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

    /**
     * Keyed only by game_id, with no user identity sent.
     */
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

    /**
     * Sends an amount with the credential triple and nothing else. The outcome is untyped.
     */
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

    /**
     * Type and parent_id are the only filters. The reply is read as a raw tree.
     */
    @FormUrlEncoded
    @POST("/api/getLocationList.php")
    Call<JsonObject> getLocationList(
            @Field("type") String type,
            @Field("parent_id") String parentId
    );

    /**
     * Sends one type and value pair and returns untyped JSON.
     */
    @FormUrlEncoded
    @POST("/api/checkJoinInfo.php")
    Call<JsonObject> checkJoinInfo(
            @Field("type") String type,
            @Field("value") String value
    );

    /**
     * This is the longest form: twenty-five string fields, including two password fields, an image
     * string and placement details. Keep arguments in declaration order, since any swap compiles.
     */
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

    // accounts and information
    @FormUrlEncoded
    @POST("/api/getNoticeData.php")
    Call<NoticeDataModel> getNoticeData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * The reply goes into MethodSelectData, a model kept under an activity package rather than
     * with the network models.
     */
    @FormUrlEncoded
    @POST("/api/getbtnPaymentMethod.php")
    Call<MethodSelectData> getbtnPaymentMethod(
            @Field("user_id") String userId
    );

    /**
     * Sends method_id besides the user id and limit, and the list returns as WithdrawAcceptModel.
     */
    @FormUrlEncoded
    @POST("/api/getWithdrawAcceptList.php")
    Call<WithdrawAcceptModel> getWithdrawAcceptList(
            @Field("user_id") String userId,
            @Field("limit") String limit,
            @Field("method_id") String methodId
    );

    /**
     * Sends type and id with the user id. The outcome comes back untyped.
     */
    @FormUrlEncoded
    @POST("/api/submitWithdrawAccept.php")
    Call<JsonObject> submitWithdrawAccept(
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("id") String id
    );

    /**
     * Pages accepted withdrawals by user id and limit, with replies typed as
     * AcceptedWithdrawModel.
     */
    @FormUrlEncoded
    @POST("/api/getAcceptedAgentWithdraw.php")
    Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(
            @Field("user_id") String userId,
            @Field("limit") String limit
    );

    /**
     * This endpoint and the next two send the same three fields and share the ProductAcceptModel
     * reply, so a change to that model affects all three lists.
     */
    @FormUrlEncoded
    @POST("/api/getProductToAcceptList.php")
    Call<ProductAcceptModel> getProductToAcceptList(
            @Field("user_id") String userId,
            @Field("limit") String limit,
            @Field("search") String search
    );

    @FormUrlEncoded
    @POST("/api/getDeliveredProducts.php")
    Call<ProductAcceptModel> getDeliveredProducts(
            @Field("user_id") String userId,
            @Field("limit") String limit,
            @Field("search") String search
    );

    @FormUrlEncoded
    @POST("/api/getProductsStatus.php")
    Call<ProductAcceptModel> getProductsStatus(
            @Field("user_id") String userId,
            @Field("limit") String limit,
            @Field("search") String search
    );

    /**
     * Voucher and type go with the user id, and the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/api/productSubmit.php")
    Call<JsonObject> productSubmit(
            @Field("user_id") String userId,
            @Field("voucher") String voucher,
            @Field("type") String type
    );

    /**
     * User id and category are the only fields for the employee list.
     */
    @FormUrlEncoded
    @POST("/api/getAllEmployeeList.php")
    Call<EmployeeDataModel> getAllEmployeeList(
            @Field("user_id") String userId,
            @Field("user_category") String userCategory
    );

    /**
     * Sends six fields: the credential triple, employee_type, mem_code and u_for. The reply is
     * parsed into LiveLatLonRequest.
     */
    @FormUrlEncoded
    @POST("/api/getLiveLatLongListEmployee.php")
    Call<LiveLatLonRequest> getLiveLatLongListEmployee(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("employee_type") String employeeType,
            @Field("mem_code") String memCode,
            @Field("u_for") String uFor
    );

    // settings
    @GET("/api/getConpanyInfo.php")
    Call<JsonObject> getConpanyInfo();

    /**
     * Names, phones and emails travel as one string each, so how entries are joined and kept
     * aligned is decided by the caller. base_url also goes as a plain field.
     */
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

    /**
     * Takes the same identity and base_url fields as backupContacts but none of the three lists.
     * The restored data comes back as raw JSON.
     */
    @FormUrlEncoded
    @POST("/api/restoreContacts.php")
    Call<JsonObject> restoreContacts(
            @Field("user_name") String userName,
            @Field("user_category") String userCategory,
            @Field("base_url") String baseURL
    );

    /**
     * Sends only the credential triple, and the list comes back typed as BloodRequestDataModel.
     */
    @FormUrlEncoded
    @POST("/api/getBloodRequestList.php")
    Call<BloodRequestDataModel> getBloodRequestList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    // reports
    @FormUrlEncoded
    @POST("/api/getWithdrawReport.php")
    Call<WithdrawReportDataModel> getWithdrawReport(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * A parameterless GET whose methods arrive as raw JSON.
     */
    @GET("/api/getFundTransferMethods2.php")
    Call<JsonObject> getFundTransferMethods2();

    /**
     * Keyed by user_id rather than the credential triple, with limit and type as the other fields.
     */
    @FormUrlEncoded
    @POST("/api/getFundTransferReport.php")
    Call<FundTransferReportDataModel> getFundTransferReport(
            @Field("user_id") String userId,
            @Field("limit") String limit,
            @Field("type") String type
    );

    /**
     * This and most report endpoints below send name, password, category and limit, and the limit
     * string is the caller's paging value.
     */
    @FormUrlEncoded
    @POST("/api/getAutoClubBonusList.php")
    Call<AutoClubDataModel> getAutoClubBonusList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getRePurchaseCommission.php")
    Call<RePurchaseCommissionDataModel> getRePurchaseCommission(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getProductList.php")
    Call<ProductListDataModel> getProductList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * The reply type, IncomeDetailsModel, comes from the model package, unlike the neighbouring
     * report types.
     */
    @FormUrlEncoded
    @POST("/api/getAgentCommission.php")
    Call<IncomeDetailsModel> getAgentCommission(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * The reply fills PIPClubDataModel, whose report list holds PIPClubDataListModel rows or is
     * null when the key is absent.
     */
    @FormUrlEncoded
    @POST("/api/getPIPClubBonusList.php")
    Call<PIPClubDataModel> getPIPClubBonusList(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * Shares IncomeBalanceDataModel with getShopBalance, so both balances parse through one class.
     */
    @FormUrlEncoded
    @POST("/api/getIncomeBalance.php")
    Call<IncomeBalanceDataModel> getIncomeBalance(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    /**
     * Returns GenerationDetailsDataModel like getGenerationDetails, but sends a team field where
     * that method sends generation.
     */
    @FormUrlEncoded
    @POST("/api/getTeamInfo.php")
    Call<GenerationDetailsDataModel> getTeamInfo(
            @Field("user_id") String userId,
            @Field("team") String team,
            @Field("limit") String limit
    );

    /**
     * Sends only the user id, and the reply is parsed into GenerationDataModel.
     */
    @FormUrlEncoded
    @POST("/api/getGenerationList.php")
    Call<GenerationDataModel> getGenerationList(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("/api/getGenerationDetails.php")
    Call<GenerationDetailsDataModel> getGenerationDetails(
            @Field("user_id") String userId,
            @Field("generation") String generation,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getProfileInfo.php")
    Call<ProfileModel> getProfileInfo(
            @Field("user_id") String userId
    );

    /**
     * Eleven profile fields, all strings, including birth_date, so the date reaches the server in
     * whatever format the caller sends.
     */
    @FormUrlEncoded
    @POST("/api/updateProfileInfo.php")
    Call<JsonObject> updateProfileInfo(
            @Field("user_id") String userId,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("birth_date") String birthDate,
            @Field("address") String address,
            @Field("profession") String profession,
            @Field("nid") String nid,
            @Field("father_name") String fatherName,
            @Field("mother_name") String motherName,
            @Field("nominee") String nominee,
            @Field("blood_group") String bloodGroup
    );

    /**
     * The image is a plain form field, not a multipart part. It is sent as urlencoded text in
     * whatever encoding the caller chose.
     */
    @FormUrlEncoded
    @POST("/api/uploadProfileImage.php")
    Call<JsonObject> uploadProfileImage(
            @Field("user_id") String userId,
            @Field("image") String image
    );

    @FormUrlEncoded
    @POST("/api/getShopBalance.php")
    Call<IncomeBalanceDataModel> getShopBalance(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory
    );

    /**
     * Sends view_id in addition to user_id, and the reply is parsed into SalesMainModel.
     */
    @FormUrlEncoded
    @POST("/api/getSalesReport.php")
    Call<SalesMainModel> getSalesReport(
            @Field("user_id") String userId,
            @Field("view_id") String viewId
    );

    @FormUrlEncoded
    @POST("/api/getAdList.php")
    Call<AdModel> getAdList(
            @Field("user_id") String userId
    );

    /**
     * Returns AdModel, the same type as getAdList, so one class parses both replies.
     */
    @FormUrlEncoded
    @POST("/api/submitAd.php")
    Call<AdModel> submitAd(
            @Field("user_id") String userId,
            @Field("work_id") String workId,
            @Field("money") String money
    );

    /**
     * A parameterless GET whose list is parsed into MigratePoductModel.
     */
    @GET("/api/getMigrateProductList.php")
    Call<MigratePoductModel> getMigrateProductList();

    /**
     * The product goes as one string field with the user id.
     */
    @FormUrlEncoded
    @POST("/api/submitMigration.php")
    Call<JsonObject> submitMigration(
            @Field("user_id") String userId,
            @Field("product") String product
    );

    @GET("/api/getRankGalleryList.php")
    Call<RankGalleryModel> getRankGalleryList();

    /**
     * Sends rank and limit only, with no user id.
     */
    @FormUrlEncoded
    @POST("/api/getRankDetails.php")
    Call<RankDetailsModel> getRankDetails(
            @Field("rank") String rank,
            @Field("limit") String limit
    );

    /**
     * Sends only limit, with no member identity.
     */
    @FormUrlEncoded
    @POST("/api/getTrackList.php")
    Call<TrackingPeopleModel> getTrackList(
            @Field("limit") String limit
    );

    /**
     * Sends user_id together with user_pass and user_category, rather than user_name as the other
     * credential endpoints do.
     */
    @FormUrlEncoded
    @POST("/api/getMatchingReport.php")
    Call<MatchingReportDataModel> getMatchingReport(
            @Field("user_id") String userId,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * Pages the purchase report, and its rows come as PurchaseListDataListModel entries.
     */
    @FormUrlEncoded
    @POST("/api/getPurchaseReport.php")
    Call<PurchaseListDataModel> getPurchaseReport(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    // forms: agent withdraw, transfer wallet
    @FormUrlEncoded
    @POST("/api/submitAgentWithdraw.php")
    Call<JsonObject> submitAgentWithdraw(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("agent_id") String agentId,
            @Field("payment_id") String paymentId,
            @Field("withdraw_charge") String withdrawCharge,
            @Field("amount") String amount,
            @Field("system_charge") String systemCharge
    );

    /**
     * Sends receiver id and amount with the credential triple. The result is untyped JSON.
     */
    @FormUrlEncoded
    @POST("/api/submitFundTransfer.php")
    Call<JsonObject> submitFundTransfer(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("receiver_id") String receiverId,
            @Field("amount") String amount
    );

    // forms: menu, messages
    @GET("/api/getMenuData.php")
    Call<JsonObject> getMenuData();

    /**
     * Pages the inbox by the credential triple and limit.
     */
    @FormUrlEncoded
    @POST("/api/getInboxData.php")
    Call<InboxDataModel> getInboxData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * Takes the same four fields as getInboxData, but the reply is parsed into OutboxDataModel.
     */
    @FormUrlEncoded
    @POST("/api/getOutboxData.php")
    Call<OutboxDataModel> getOutboxData(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("limit") String limit
    );

    /**
     * Pages training reports by user id and limit into TrainingReportModel.
     */
    @FormUrlEncoded
    @POST("/api/getTrainingReports.php")
    Call<TrainingReportModel> getTrainingReports(
            @Field("user_id") String userId,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("/api/getTrainingRequestInfo.php")
    Call<JsonObject> getTrainingRequestInfo(
            @Field("user_id") String userId
    );

    /**
     * Fifteen string fields, with charge, seats, duration and date sent as text in whatever form
     * the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/submitTrainingRequest.php")
    Call<JsonObject> submitTrainingRequest(
            @Field("user_name") String userName,
            @Field("user_pass") String userPass,
            @Field("user_category") String userCategory,
            @Field("category") String category,
            @Field("title") String title,
            @Field("details") String details,
            @Field("trainer") String trainer,
            @Field("charge") String charge,
            @Field("duration") String duration,
            @Field("venue") String venue,
            @Field("seats") String seats,
            @Field("date") String date,
            @Field("division") String division,
            @Field("district") String district,
            @Field("thana") String thana
    );

    /**
     * Sends root_id alongside user_id, and the reply is untyped JSON.
     */
    @FormUrlEncoded
    @POST("/api/getBinaryTree.php")
    Call<JsonObject> getBinaryTree(
            @Field("user_id") String userId,
            @Field("root_id") String rootId
    );
}
