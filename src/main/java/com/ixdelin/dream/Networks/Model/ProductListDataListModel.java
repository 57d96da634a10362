/*
 * Gson copies six capitalised keys of a product row into private string fields, read only through
 * getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the product list report.
 */
public class ProductListDataListModel {

    @SerializedName("Image")
    private String image;
    @SerializedName("Name")
    private String name;
    @SerializedName("Code")
    private String code;
    @SerializedName("Brand")
    private String brand;
    /**
     * Price and point stay as text, so sorting or adding them needs parsing by the caller. A
     * missing key leaves null.
     */
    @SerializedName("Price")
    private String price;
    @SerializedName("Point")
    private String point;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }
}
