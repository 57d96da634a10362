/*
 * Gson sets both fields from the "category" and "image" keys, and nothing here changes them
 * afterwards. A key missing from the JSON leaves its field null.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category tile: its name and image path.
 */
public class ECOShoppingHomeCategoryListModel {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("image")
    @Expose
    private String image;

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }
}
