/*
 * Fetches a slide list for a view: it signals loading to the view, hands InvokeECOSlideListApi a
 * callback, and on either outcome stops the loading state before passing on the list or the error
 * message.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnEcoSlideListRequestComplete;
import com.ixdelin.dream.interfaces.OnEcoSlideListView;
import com.ixdelin.dream.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {

    OnEcoSlideListView mView;

    public ECOSlidelistPresenter(OnEcoSlideListView mView) {
        this.mView = mView;
    }

    public void ecoSlideListDataResponse() {
        mView.onECOSlideListStartLoading();
        new InvokeECOSlideListApi(new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object data) {
                mView.onECOSlideListStopLoading();
                // The raw cast assumes the API delivers a List; any other type throws
                // ClassCastException here, after loading has already stopped.
                mView.onECOSlideListReqData((List) data);
            }

            @Override
            public void onEcoRequestError(String errorMessage) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(errorMessage);
            }
        });
    }
}
