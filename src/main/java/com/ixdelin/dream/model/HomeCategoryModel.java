/*
 * Reply for the home screen's category rows: an error code and report text, plus the rows under
 * "menu", each read into a HomeCategoryListModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the home's per-category product rows: error 0 and the rows under "menu".
 */
public class HomeCategoryModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("menu")
    @Expose
    private List<HomeCategoryListModel> menu;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null when the reply has no "menu" key.
     */
    public List<HomeCategoryListModel> getMenu() {
        return menu;
    }
}
