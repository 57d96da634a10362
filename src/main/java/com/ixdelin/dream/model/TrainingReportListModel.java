/*
 * Holds one row of a training report as Gson fills it from JSON, keyed by the capitalised names in
 * the annotations. Every field, amount and date included, stays a String and has no setter, so its
 * value comes only from deserialization.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One training: its title, the trainer's name, its cost and date.
 */
public class TrainingReportListModel {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Date")
    @Expose
    private String date;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
