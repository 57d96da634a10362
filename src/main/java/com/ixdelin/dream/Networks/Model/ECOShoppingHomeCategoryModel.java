/*
 * Gson maps the categories reply onto the three fields. Each getter returns the stored value
 * itself, including the list Gson built, so a change a caller makes to that list shows in later
 * reads.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the shop's categories: error 0 and the categories under "report".
 */
public class ECOShoppingHomeCategoryModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null if the "report" key is absent.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingHomeCategoryListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingHomeCategoryListModel> getReport() {
        return report;
    }
}
