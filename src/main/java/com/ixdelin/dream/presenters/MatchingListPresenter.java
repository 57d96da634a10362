/*
 * Requests a matching list for an id and a from value through InvokeMatchingListApi. The request
 * is bracketed by the view's start and stop loading calls, and the callback's result object or
 * error message is routed back to the view.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.dream.interfaces.OnMatchingListDataView;
import com.ixdelin.dream.serviceapis.InvokeMatchingListApi;

public class MatchingListPresenter {

    private OnMatchingListDataView onMatchingListDataView;

    public MatchingListPresenter(OnMatchingListDataView onMatchingListDataView) {
        this.onMatchingListDataView = onMatchingListDataView;
    }

    public void getMatchingList(String id, String from) {
        onMatchingListDataView.onMatchingListStartLoading();

        new InvokeMatchingListApi(id, from, new OnDataParsingRequestComplete() {
            @Override
            public void onDataParsingSuccess(Object object) {
                // Unlike the error path, the data is handed over before loading stops, so the view
                // receives the result while still in its loading state.
                onMatchingListDataView.onMatchingListResponseData(object);
                onMatchingListDataView.onMatchingListStopLoading();
            }

            @Override
            public void onDataParsingError(String message) {
                onMatchingListDataView.onMatchingListStopLoading();
                onMatchingListDataView.onMatchingListShowMessage(message);
            }
        });
    }
}
