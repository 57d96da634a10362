/*
 * Gson copies five capitalised keys of a purchase row into private string fields, which callers
 * read through getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase (voucher) of the member: its date, points and amount.
 */
public class PurchaseListDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Date")
    private String date;
    @SerializedName("Unit")
    private String unit;
    /**
     * Unit and Amount are strings, and nothing here parses or totals them.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Voucher")
    private String voucher;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }

    public String getVoucher() {
        return voucher;
    }
}
