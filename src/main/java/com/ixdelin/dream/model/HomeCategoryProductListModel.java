/*
 * One product of a home category row as read from JSON: id, name, price and image, each kept as
 * the raw string from the reply.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of a home category row.
 */
public class HomeCategoryProductListModel {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The price is text, not a number, so parse it before comparing or summing.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
