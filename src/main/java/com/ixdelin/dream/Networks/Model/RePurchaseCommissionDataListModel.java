/*
 * Gson fills five string fields from a commission row's capitalised keys. Nothing is parsed, so
 * dates and amounts stay as sent.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the re-purchase commission report.
 */
public class RePurchaseCommissionDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Date")
    private String date;
    @SerializedName("Title")
    private String title;
    @SerializedName("From")
    private String from;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getAmount() {
        return amount;
    }
}
