/*
 * Generic view callbacks: loading start and stop, a message, and untyped Object data.
 */
package com.ixdelin.dream.interfaces;

public interface OnParsedDataView {
    public void onStartLoading();
    public void onShowMessage(String message);
    public void onResponseData(Object object);
    public void onStopLoading();
}
