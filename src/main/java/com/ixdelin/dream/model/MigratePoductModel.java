/*
 * Reply listing renewal products: an error code, report text and the products under "products",
 * each a MigratePoductListModel that holds only a name.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products a member can renew with.
 */
public class MigratePoductModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("products")
    @Expose
    private List<MigratePoductListModel> products;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null when the reply has no "products" key.
     */
    public List<MigratePoductListModel> getProducts() {
        return products;
    }
}
