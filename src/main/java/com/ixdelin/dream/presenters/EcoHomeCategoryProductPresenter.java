/*
 * Fetches home category products through InvokeHomeCategoryProductsApi and forwards them to a
 * view. Both callbacks deliver the list or the message first and end the loading state afterwards.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.dream.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeHomeCategoryProductsApi;

import java.util.List;

public class EcoHomeCategoryProductPresenter {

    private OnEcoHomeCategoryProductView onEcoHomeCategoryProductView;

    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView onEcoHomeCategoryProductView) {
        this.onEcoHomeCategoryProductView = onEcoHomeCategoryProductView;
    }

    public void getHomeCategoryProducts() {
        onEcoHomeCategoryProductView.onEcoHomeCategoryProductStartLoading();
        // Uses OnEcoHomeProductRequestComplete, the same callback type EcoHomeProductsPresenter
        // uses, so a change to that interface affects both.
        new InvokeHomeCategoryProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object data) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductReqData((List) data);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }

            @Override
            public void onEcoHomeProductRequestError(String errorMessage) {
                // The message is shown before loading stops; reordering these two calls changes
                // which state the view is in when the message arrives.
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductShowMessage(errorMessage);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }
        });
    }
}
