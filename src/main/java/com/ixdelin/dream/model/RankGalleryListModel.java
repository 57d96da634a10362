/*
 * One rank with its member count, both kept as strings from the "rank" and "member" keys.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rank.
 */
public class RankGalleryListModel {

    @SerializedName("rank")
    @Expose
    private String rank;
    /**
     * The member count arrives as text.
     */
    @SerializedName("member")
    @Expose
    private String member;

    public String getRank() {
        return rank;
    }

    public String getMember() {
        return member;
    }
}
