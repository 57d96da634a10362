/*
 * Runs a product search for a view with a query string fixed at construction; each call shows
 * loading, then InvokeEcoProductSearchApi's callback hands the view a list or an error text.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoProductSearchListView;
import com.ixdelin.dream.interfaces.OnEcoProductSearchRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {

    private OnEcoProductSearchListView onEcoProductSearchListView;
    /**
     * Only the constructor sets search, so repeated calls resend the same query; a new query needs
     * a new presenter.
     */
    private String search;

    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView, String search) {
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.search = search;
    }

    /**
     * Loading stops before delivery; results go to onEcoProductSearchReqData, errors to
     * onEcoProductSearchMessage.
     */
    public void EcoProductSearchDataResponse() {
        onEcoProductSearchListView.onEcoProductSearchStartLoading();
        new InvokeEcoProductSearchApi(search, new OnEcoProductSearchRequestComplete() {
            @Override
            public void onEcoProductSearchRequestSuccess(Object data) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                // Raw List cast, so element types are not checked; a non-List result throws
                // ClassCastException.
                onEcoProductSearchListView.onEcoProductSearchReqData((List) data);
            }

            @Override
            public void onEcoProductSearchRequestError(String errorMessage) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(errorMessage);

            }
        });
    }
}
