/*
 * Gson sets each field from the key of the same name. All three are Strings, so a numeric id
 * arrives as text.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One trackable employee: id, name and role ("who").
 */
public class EmployeeListDataModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("who")
    private String who;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }
}
