package com.ixdelin.dream.model;

import com.google.gson.annotations.SerializedName;

/**
 * One agent commission row: the member it came from and what for.
 */
public class IncomeDetailsListModel {

    @SerializedName("Date")
    private String date;
    @SerializedName("User")
    private String user;
    @SerializedName("Title")
    private String title;
    @SerializedName("Amount")
    private String amount;

    public String getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
