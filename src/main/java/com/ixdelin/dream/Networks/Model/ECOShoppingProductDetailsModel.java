/*
 * Gson flattens a product-details reply into this one object. The error code and message sit at
 * the same level of the JSON as the product's own fields, so no nested list model is involved.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a product's details: error 0 and the product's own fields.
 */
public class ECOShoppingProductDetailsModel {

    /**
     * A boxed Integer: it is null when the key is missing, and unboxing null throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Price and point are held as text, and a JSON number is read into the String too.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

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

    public String getPoint() {
        return point;
    }

    public String getDescription() {
        return description;
    }
}
