package com.ixdelin.dream.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One agent an order can be sent through: id, picture path (relative to the session's baseURL), name and place.
 */
public class AgentListModel {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Place")
    @Expose
    private String place;

    public String getID() {
        return iD;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }
}
