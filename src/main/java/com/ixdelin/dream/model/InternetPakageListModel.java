/*
 * One package from the packages reply, with its title and amount kept as strings from the "Title"
 * and "Amount" keys.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One package: its title and price in taka.
 */
public class InternetPakageListModel {

    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The amount must be parsed before it is used as a number.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
