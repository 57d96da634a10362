/*
 * Loads the home product list through InvokeEcoHomeProductsApi and relays the outcome to a view,
 * ending the loading state before handing over the list or the error message.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoHomeProductListView;
import com.ixdelin.dream.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {

    /**
     * Package-private and not final, so other classes in the package can swap the view that later
     * callbacks report to, since the callbacks read this field when they run.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView onEcoHomeProductListView) {
        this.onEcoHomeProductListView = onEcoHomeProductListView;
    }

    public void ecoHomeProductDataResponse() {
        onEcoHomeProductListView.onEcoHomeProductStartLoading();
        new InvokeEcoHomeProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object data) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                // Raw List cast; a non-List result throws ClassCastException.
                onEcoHomeProductListView.onEcoHomeProductReqData((List) data);
            }

            @Override
            public void onEcoHomeProductRequestError(String errorMessage) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(errorMessage);
            }
        });
    }


}
