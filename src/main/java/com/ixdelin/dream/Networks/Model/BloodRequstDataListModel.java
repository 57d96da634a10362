/*
 * Gson fills each request from the "id", "title", "name" and "mobile" keys, and every value is
 * kept as a String, numbers included.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One blood request: what is needed and the requesting member.
 */
public class BloodRequstDataListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    /**
     * Held as the text the server sent, with no format check here.
     */
    @SerializedName("mobile")
    private String mobile;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
