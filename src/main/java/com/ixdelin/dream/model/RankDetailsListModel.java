/*
 * One member of a rank as read from JSON: serial, user, name, date and image, all kept as strings.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a rank.
 */
public class RankDetailsListModel {

    /**
     * Only "Serial" is capitalized among these keys, and Gson matches keys by exact case.
     */
    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("image")
    @Expose
    private String image;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }
}
