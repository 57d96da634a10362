package com.ixdelin.dream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the agent commission report: error 0 with its rows, or error 1 past the end.
 */
public class IncomeDetailsModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<IncomeDetailsListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeDetailsListModel> getReport() {
        return report;
    }
}
