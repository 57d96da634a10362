/*
 * Gson fills one report row from the keys named on its fields.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the auto club bonus report.
 */
public class AutoClubDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Date")
    private String date;
    /**
     * Kept as text: a JSON number and a JSON string both arrive as a String, so parse it before
     * adding rows together.
     */
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
