/*
 * Gson fills the seven fields from one search_result entry. Parceler's generated code copies the
 * same fields into and out of a Parcel, so a field added here travels both ways.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One member of a search result; Parceler wraps it for SearchDetailsActivity.
 */
@Parcel
public class SearchDataModel {

    /**
     * The fields are package-private rather than private, so Parceler's generated code can reach
     * them directly instead of through reflection.
     */
    @SerializedName("id")
    String id;
    @SerializedName("user")
    String user;
    @SerializedName("name")
    String name;
    @SerializedName("rank")
    String rank;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("image")
    String image;
    @SerializedName("category")
    String category;

    /**
     * Parceler needs this public no-argument constructor to rebuild the object when it reads a
     * Parcel.
     */
    public SearchDataModel() {
    }

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }
}
