/*
 * Gson fills one admin from the "id", "name", "who" and "image" keys. All of them are Strings, and
 * any missing key leaves its field null.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One admin of the help line list.
 */
public class MemberAdminDataListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("who")
    private String who;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }

    public String getImage() {
        return image;
    }
}
