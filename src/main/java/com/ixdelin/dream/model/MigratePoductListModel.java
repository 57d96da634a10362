/*
 * One renewal product from JSON, carrying only its name from the "product_name" key.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One renewal product.
 */
public class MigratePoductListModel {

    @SerializedName("product_name")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }
}
