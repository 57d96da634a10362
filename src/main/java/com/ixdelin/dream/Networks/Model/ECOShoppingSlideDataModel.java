/*
 * Gson reads the slides reply into the error code, message and slide list, and the getters hand
 * the fields back unchanged.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the shop's slide list: error 0 and the slides under "report".
 */
public class ECOShoppingSlideDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the reply has no "report" key, so iterate only after a null check.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingSlideDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingSlideDataListModel> getReport() {
        return report;
    }
}
