/*
 * Loads products for one category with a size limit and reports back to a view. The view is set
 * once at construction; each request shows loading first, and its callback ends loading before
 * handing over either the list or the error text.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.dream.interfaces.OnEcoCategoryDetailRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

public class EcoCategoryWiseProductPresenter {

    private OnEcoCategoryDetailListView onEcoCategoryDetailListView;

    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView) {
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;
    }

    /**
     * Each call starts a separate request with the given category and limit; nothing stops
     * overlapping calls from both reaching the view.
     */
    public void ecoCategoryWiseProductDataResponse(String category, String limit) {
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();
        // The Invoke object is not kept; the anonymous callback, which reaches this presenter's
        // view, is the only route for the outcome back.
        new InvokeEcoProductCategoryApi(category, limit, new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object data) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                // Cast to a raw List, so the element type is not checked here.
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) data);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String errorMessage) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(errorMessage);
            }
        });
    }
}
