/*
 * One row of a top-up report as read from JSON: amount, mobile number, status and date, each kept
 * as the string from its capitalized key.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One report row.
 */
public class TopupReportListModel {

    /**
     * The amount is text, so parse it before summing.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Date")
    @Expose
    private String date;

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
