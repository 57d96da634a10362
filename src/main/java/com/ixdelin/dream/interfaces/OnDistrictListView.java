/*
 * View callbacks for the district list: loading start and stop, a text message, and the data as a
 * Gson JsonArray.
 */
package com.ixdelin.dream.interfaces;

import com.google.gson.JsonArray;

public interface OnDistrictListView {
    public void onDistrictListStartLoading();
    public void onDistrictListShowMessage(String message);
    public void onDistrictListDataLoad(JsonArray jsonArray);
    public void onDistrictListStopLoading();
}
