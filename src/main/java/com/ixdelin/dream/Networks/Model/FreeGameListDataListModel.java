package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One free game: Time is its length in seconds, Last_Time the end of its validity in seconds since
 * the epoch, Code its id.
 */
public class FreeGameListDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Image")
    private String image;
    @SerializedName("Title")
    private String title;
    @SerializedName("Type")
    private String type;
    @SerializedName("Time")
    private String time;
    @SerializedName("Last_Time")
    private String lastTime;
    @SerializedName("Code")
    private String code;

    public String getSerial() {
        return serial;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getCode() {
        return code;
    }
}
