/*
 * Gson sets the three fields from the keys named in their annotations, and with no setters they
 * stay as parsed.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the about-developers list.
 */
public class AboutUsProductListModel {

    /**
     * The keys are capitalised and Gson matches them by exact case, so a lower-case "title" would
     * leave this null.
     */
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
