/*
 * Gson reads the home products reply into the error code, message and product list, and the
 * getters return these fields as parsed.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the shop's home products: error 0 and the products under "report".
 */
public class ECOShoppingProductModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the reply lacks the "report" key, so guard for it before looping.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingProductListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingProductListModel> getReport() {
        return report;
    }
}
