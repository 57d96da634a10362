/*
 * Reply giving the rate and commission for one country and operator, together with an error code
 * and report text.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rate (amount per taka) and fixed charge for one country and operator.
 */
public class TopupRateModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The rate arrives as a string and must be parsed, while the commission is read straight into
     * a Double.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    /**
     * Boxed Double: null when the key is missing, so unboxing it then throws.
     */
    @SerializedName("commission")
    @Expose
    private Double commission;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getRate() {
        return rate;
    }

    public Double getCommission() {
        return commission;
    }
}
