/*
 * Connects a special-offer list view to InvokeHomeSpecialOfferApi. homeSpecialOfferDataResponse
 * shows loading and starts the API with an anonymous callback. That callback hides loading, then
 * passes on either the result list with its offer title or an error message.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnHomeSpecialOfferListView;
import com.ixdelin.dream.interfaces.OnHomeSpecialOfferRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeHomeSpecialOfferApi;

import java.util.List;

public class HomeSpecialOfferPresenter {

    /**
     * This view is held for the presenter's lifetime and must be non-null, since every call and
     * callback goes through it.
     */
    private OnHomeSpecialOfferListView onHomeSpecialOfferListView;

    public HomeSpecialOfferPresenter(OnHomeSpecialOfferListView onHomeSpecialOfferListView) {
        this.onHomeSpecialOfferListView = onHomeSpecialOfferListView;
    }

    public void homeSpecialOfferDataResponse() {
        onHomeSpecialOfferListView.onHomeSpecialOfferStartLoading();

        new InvokeHomeSpecialOfferApi(new OnHomeSpecialOfferRequestComplete() {
            @Override
            public void onHomeSpecialOfferRequestSuccess(Object object, String offerTitle) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                // Because this is a raw cast, a non-List result throws ClassCastException here,
                // after loading has already been stopped.
                onHomeSpecialOfferListView.onHomeSpecialOfferData((List) object, offerTitle);
            }


            @Override
            public void onHomeSpecialOfferRequestError(String message) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                onHomeSpecialOfferListView.onHomeSpecialOfferShowMessage(message);
            }
        });
    }

}
