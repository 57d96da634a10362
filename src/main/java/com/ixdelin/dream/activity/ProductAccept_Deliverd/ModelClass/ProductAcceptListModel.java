/*
 * Holds one voucher row as parsed by Gson; all six server fields stay strings, so whoever uses
 * amount and point must parse them as numbers.
 */
package com.ixdelin.dream.activity.ProductAccept_Deliverd.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One voucher row. expanded is the row's open state on screen, not a server field.
 */
public class ProductAcceptListModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("voucher")
    @Expose
    private String voucher;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * transient makes Gson skip this field in both directions, so it starts false for every parsed
     * row and is never sent to the server.
     */
    private transient boolean expanded;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getAmount() {
        return amount;
    }

    public String getPoint() {
        return point;
    }

    public String getStatus() {
        return status;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
