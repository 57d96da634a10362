package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the generation members report: error 0 with its rows, or error 1 past the end.
 */
public class GenerationDetailsDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<GenerationDetailsDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<GenerationDetailsDataListModel> getReport() {
        return report;
    }
}
