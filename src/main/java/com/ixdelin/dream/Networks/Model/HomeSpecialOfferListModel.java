/*
 * Gson fills one offer product from its lower-case keys, and the getters return the parsed values,
 * which nothing here changes.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the special offer.
 */
public class HomeSpecialOfferListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Text, not a number, so parse it before comparing or summing.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
