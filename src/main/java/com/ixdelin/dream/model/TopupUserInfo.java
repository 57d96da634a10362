/*
 * Gson fills it from the member's service info reply: an error code, report text, wallet balance,
 * maximum and minimum amounts, and a permission value.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wallet, limits and permission of the member for one service type (1 top-up, 2 package, 3 banking).
 */
public class TopupUserInfo {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The wallet is a Double while the maximum and minimum are Integers, so comparing an amount
     * against them mixes the two types.
     */
    @SerializedName("wallet")
    @Expose
    private Double wallet;
    @SerializedName("maximum")
    @Expose
    private Integer maximum;
    @SerializedName("minimum")
    @Expose
    private Integer minimum;
    /**
     * Boxed Integer, null when the key is missing, so unboxing it then throws.
     */
    @SerializedName("permission")
    @Expose
    private Integer permission;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Double getWallet() {
        return wallet;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public Integer getPermission() {
        return permission;
    }
}
