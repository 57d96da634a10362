/*
 * Gson maps the reply's error flag, message and request list onto these fields, and the getters
 * return them unchanged.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The open blood requests.
 */
public class BloodRequestDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null when the reply carries no "report" key, so check it before iterating.
     */
    @SerializedName("report")
    private List<BloodRequstDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<BloodRequstDataListModel> getReport() {
        return report;
    }
}
