/*
 * Sends a customer's details, password, referral and zip code to InvokeEcoCustomerInfoApi and
 * reports the result to a view as an ECOShoppingCustomerInfoModel or an error message, with
 * loading shown around the request.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.dream.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.dream.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.dream.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {

    private OnEcoCustomerInfoView onEcoCustomerInfoView;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView) {
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }

    public void customerInfoDataResponse(String customerId, String name, String email, String phone
            , String address1, String password, String refer, String zipCode) {
        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();

        // All eight values are Strings passed by position, so an order that differs from the API
        // constructor's compiles silently; keep both parameter lists aligned.
        new InvokeEcoCustomerInfoApi(customerId, name, email, phone, address1, password, refer, zipCode
                , new OnEcoCustomerInfoRequestComplete() {
            @Override
            public void onEcoCustomerInfoRequestSuccess(Object data) {
                // Unlike the error path, data is delivered before loading stops, so the view
                // receives it while still in its loading state.
                onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) data);
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
            }

            @Override
            public void onEcoCustomerInfoRequestError(String errorMessage) {
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(errorMessage);
            }
        });
    }
}
