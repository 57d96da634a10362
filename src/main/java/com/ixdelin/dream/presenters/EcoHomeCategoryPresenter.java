/*
 * Requests the category list for a view through InvokeEcoHomeCategoryApi, taking no parameters;
 * the view sees start loading, then stop loading, then either the list or the error message.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.dream.interfaces.OnEcoHomeCategoryRequestComplete;
import com.ixdelin.dream.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {

    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView) {
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    public void ecoHomeCategoryDataResponse() {
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();
        // Each call makes its own API object and callback, and every one of them reports to the
        // same view.
        new InvokeEcoHomeCategoryApi(new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object data) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                // The raw List cast leaves element types unchecked; a non-List result throws
                // ClassCastException after loading has been stopped.
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) data);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String errorMessage) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(errorMessage);
            }
        });
    }
}
