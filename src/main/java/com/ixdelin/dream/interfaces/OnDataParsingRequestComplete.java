/*
 * Callback pair: a parsed result arrives as an untyped Object, and a failure as a String.
 */
package com.ixdelin.dream.interfaces;

public interface OnDataParsingRequestComplete {
    public void onDataParsingSuccess(Object object);
    public void onDataParsingError(String error);
}
