package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the auto club bonus report: error 0 with its rows, or error 1 past the end.
 */
public class AutoClubDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<AutoClubDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AutoClubDataListModel> getReport() {
        return report;
    }
}
