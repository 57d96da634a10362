/*
 * Gson fills one member row from the "Serial", "User" and "Name" keys. Case must match, and any
 * missing key leaves its field null.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the generation members report.
 */
public class GenerationDetailsDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("User")
    private String user;
    @SerializedName("Name")
    private String name;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }
}
