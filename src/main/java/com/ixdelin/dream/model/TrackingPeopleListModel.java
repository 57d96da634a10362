/*
 * One tracked member as read from JSON: name, time, image, and the latitude and longitude of the
 * last reported place, each as a string.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracked member and the last place reported.
 */
public class TrackingPeopleListModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The coordinates stay strings and must be parsed before any numeric use.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getLat() {
        return lat;
    }

    /**
     * The field is named longe because long is a Java keyword, and the annotation still maps it to
     * the "long" key.
     */
    @SerializedName("long")
    @Expose
    private String longe;

    public String getLong() {
        return longe;
    }
}
