/*
 * Maps one row of a matching report from JSON through Gson: its serial, matching count, date,
 * per-matching value and amount, each kept as the string the JSON supplied, with plain getters and
 * setters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class MatchingReportDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Matching")
    private String matching;
    @SerializedName("Date")
    private String date;
    /**
     * Values are not parsed here, so a caller computing with the per-matching value or the amount
     * must convert the strings itself.
     */
    @SerializedName("Per_Matching")
    private String perMatching;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public void setPerMatching(String perMatching) {
        this.perMatching = perMatching;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
