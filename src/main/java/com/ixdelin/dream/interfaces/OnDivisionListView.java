/*
 * View callbacks for the division list: loading start and stop, a text message, and the rows as a
 * Gson JsonArray.
 */
package com.ixdelin.dream.interfaces;

import com.google.gson.JsonArray;

public interface OnDivisionListView {
    public void onDivisionListStartLoading();
    public void onDivisionListShowMessage(String message);
    public void onDivisionListDataLoad(JsonArray jsonArray);
    public void onDivisionListStopLoading();
}
