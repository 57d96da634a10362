package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the re-purchase commission report: error 0 with its rows, or error 1 past the end.
 */
public class RePurchaseCommissionDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<RePurchaseCommissionDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<RePurchaseCommissionDataListModel> getReport() {
        return report;
    }
}
