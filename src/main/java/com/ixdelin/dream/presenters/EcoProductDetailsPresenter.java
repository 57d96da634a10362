/*
 * Fetches details for one product whose id is fixed at construction, and passes an
 * ECOShoppingProductDetailsModel or an error message to the view after ending its loading state.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.dream.interfaces.OnEcoProductDetailView;
import com.ixdelin.dream.interfaces.OnEcoProductDetailsRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {

    private OnEcoProductDetailView onEcoProductDetailView;
    /**
     * Set only in the constructor, so every call to ecoProductDetailDataResponse asks for the same
     * product; a different product needs a new presenter.
     */
    private String productId;

    public EcoProductDetailsPresenter(String productId,OnEcoProductDetailView onEcoProductDetailView) {
        this.onEcoProductDetailView = onEcoProductDetailView;
        this.productId=productId;
    }

    public void ecoProductDetailDataResponse() {
        onEcoProductDetailView.onEcoProductDetailStartLoading();
        new InvokeEcoProductDetailApi(productId, new OnEcoProductDetailsRequestComplete() {
            @Override
            public void onEcoProductDetailRequestSuccess(Object data) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                // The cast assumes the API returns that model; any other type throws
                // ClassCastException after loading has stopped.
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) data);
            }

            @Override
            public void onEcoProductDetailRequestError(String errorMessage) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(errorMessage);
            }
        });


    }
}
