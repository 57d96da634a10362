/*
 * View callbacks for the Thana list, with the rows delivered as a Gson JsonArray.
 */
package com.ixdelin.dream.interfaces;

import com.google.gson.JsonArray;

public interface OnThanaListView {
    public void onThanaListStartLoading();
    public void onThanaListShowMessage(String message);
    public void onThanaListData(JsonArray jsonArray);
    public void onThanaListStopLoading();
}
