/*
 * Loads purchase details for a voucher through InvokePurchaseDetailsApi and reports to a generic
 * parsed-data view. Loading stops before the untyped result object or an error message is passed
 * on.
 */
package com.ixdelin.dream.presenters;

import com.ixdelin.dream.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.dream.interfaces.OnParsedDataView;
import com.ixdelin.dream.serviceapis.InvokePurchaseDetailsApi;

public class PurchaseDetailsPresenter {

    private OnParsedDataView onParsedDataView;

    public PurchaseDetailsPresenter(OnParsedDataView onParsedDataView) {
        this.onParsedDataView = onParsedDataView;
    }

    public void getPurchaseDetailsDataResponse(String voucher) {
        onParsedDataView.onStartLoading();

        new InvokePurchaseDetailsApi(voucher, new OnDataParsingRequestComplete() {
            @Override
            public void onDataParsingSuccess(Object object) {
                onParsedDataView.onStopLoading();
                // The result stays an Object, so it is up to the view to cast or read it.
                onParsedDataView.onResponseData(object);
            }

            @Override
            public void onDataParsingError(String message) {
                onParsedDataView.onStopLoading();
                onParsedDataView.onShowMessage(message);
            }
        });
    }
}
