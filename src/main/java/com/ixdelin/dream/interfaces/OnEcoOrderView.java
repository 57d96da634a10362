/*
 * Order view callbacks; the result data is a raw, untyped HashMap, so its key and value types are
 * unchecked.
 */
package com.ixdelin.dream.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    public void onEcoOrderStartLoading();
    public void onEcoOrderShowMessage(String message);
    public void onEcoOrderData(HashMap hashMap);
    public void onEcoOrderStopLoading();
}
