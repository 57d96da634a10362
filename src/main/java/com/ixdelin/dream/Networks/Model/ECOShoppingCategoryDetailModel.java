/*
 * Gson reads the reply's error code, message and product list into these fields, and callers read
 * them back through the getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a category's products: error 0 and the products under "report".
 */
public class ECOShoppingCategoryDetailModel {

    /**
     * Boxed, so it is null when the key is missing; compare with equals rather than unboxing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<ECOShoppingCategoryDetailListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingCategoryDetailListModel> getReport() {
        return report;
    }
}
