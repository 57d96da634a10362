/*
 * Gson fills one voucher line from four capitalised keys. Callers read it back through getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a voucher: serial, product name, quantity and unit amount.
 */
public class PurchaseDetailsListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Qnt and Amount are both strings, so any total for a line needs both parsed by the caller.
     */
    @SerializedName("Qnt")
    @Expose
    private String qnt;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getName() {
        return name;
    }

    public String getQnt() {
        return qnt;
    }

    public String getAmount() {
        return amount;
    }
}
