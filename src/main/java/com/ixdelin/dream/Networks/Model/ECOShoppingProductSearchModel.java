/*
 * Gson maps a search reply onto the error code, message and hit list, which the getters return as
 * parsed.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a product search: error 0 and the products found under "report".
 */
public class ECOShoppingProductSearchModel {

    /**
     * Null when the key is absent; compare with equals or check for null before unboxing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<ECOShoppingProductSearchListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingProductSearchListModel> getReport() {
        return report;
    }
}
