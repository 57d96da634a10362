/*
 * Gson target for one tree entry holding user, gender and sub_id strings; with no setters, values
 * come only from the JSON keys named in the annotations.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member of a unilevel tree row.
 */
public class UniTreeListModel {

    @SerializedName("user")
    private String user;
    @SerializedName("gender")
    private String gender;
    @SerializedName("sub_id")
    private String subId;

    public String getUser() {
        return user;
    }

    public String getGender() {
        return gender;
    }

    public String getSubId() {
        return subId;
    }
}
