/*
 * Holds one entry of the answered-withdraw list as Gson reads it from JSON: who asked, the amount,
 * its status, the payout method and the time, all kept as strings.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answered withdraw request.
 */
public class AcceptedWithdrawListModel {

    /**
     * Each field is filled from the capitalized JSON key named in its annotation, and a missing
     * key leaves it null.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Withdraw")
    @Expose
    private String withdraw;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Time")
    @Expose
    private String time;

    public String getName() {
        return name;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getStatus() {
        return status;
    }

    public String getMethod() {
        return method;
    }

    public String getTime() {
        return time;
    }
}
