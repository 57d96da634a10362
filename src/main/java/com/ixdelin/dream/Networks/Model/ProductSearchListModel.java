/*
 * Gson fills this search hit by reflection from four capitalised keys. The values are read back
 * through plain getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of a product search: code, name, brand and price.
 */
public class ProductSearchListModel {

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Brand")
    @Expose
    private String brand;
    /**
     * Price is a string, so a non-numeric value passes deserialization unchecked and any
     * arithmetic needs parsing by the caller.
     */
    @SerializedName("Price")
    @Expose
    private String price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }
}
