/*
 * Holds one ad as read from JSON: its id, its title, the url of the page to show and the bonus,
 * all as strings.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ad: the page shown and the bonus paid for watching it.
 */
public class AdListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The bonus stays a string, so callers must parse it before any arithmetic.
     */
    @SerializedName("bonus")
    @Expose
    private String bonus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBonus() {
        return bonus;
    }
}
