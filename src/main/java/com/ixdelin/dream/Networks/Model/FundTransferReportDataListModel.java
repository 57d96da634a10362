/*
 * Gson fills one transfer row from capitalised keys, which must match in case.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the fund transfer report.
 */
public class FundTransferReportDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("From")
    private String from;
    @SerializedName("Date")
    private String date;
    @SerializedName("To")
    private String to;
    /**
     * Held as text: a JSON number becomes its string form, so parse it before summing rows.
     */
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getFrom() {
        return from;
    }

    public String getDate() {
        return date;
    }

    public String getTo() {
        return to;
    }

    public String getAmount() {
        return amount;
    }
}
