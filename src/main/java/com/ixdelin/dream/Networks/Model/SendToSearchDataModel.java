/*
 * Holds one recipient-search hit as three strings, id, user and name, filled by Gson and read
 * through getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One member found by the recipient search.
 */
public class SendToSearchDataModel {

    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }
}
