/*
 * Gson copies eight capitalised keys of a withdraw report row into private string fields read
 * through getters. None is parsed, so amounts, charges, date and time stay as the server formats
 * them.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the withdraw report.
 */
public class WithdrawReportDataListModel {

    @SerializedName("Agent")
    private String agent;
    @SerializedName("Request")
    private String request;
    @SerializedName("Charge")
    private String charge;
    /**
     * Status is a plain string, not an enum, so any new value the server sends passes through
     * unchanged.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("Withdraw")
    private String withdraw;
    @SerializedName("Method")
    private String method;
    /**
     * Date and time arrive as separate strings, and combining them into one moment is left to the
     * caller.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Time")
    private String time;

    public String getAgent() {
        return agent;
    }

    public String getRequest() {
        return request;
    }

    public String getCharge() {
        return charge;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getMethod() {
        return method;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
