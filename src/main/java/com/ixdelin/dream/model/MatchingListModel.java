/*
 * Gson target for one row of a matching report, held in MatchingModel's report list; every value,
 * including the date and amount, arrives and is kept as a String.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Matching")
    @Expose
    private String matching;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Per_Matching")
    @Expose
    private String perMatching;
    /**
     * Amount stays text; callers must parse it and handle empty or non-numeric values.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    private final static long serialVersionUID = 3922565523139241508L;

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
