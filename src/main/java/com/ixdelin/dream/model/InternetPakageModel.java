/*
 * Reply holding the packages of one operator: an error code, report text, and the packages under
 * "report", each read into an InternetPakageListModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The internet packages of one operator.
 */
public class InternetPakageModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<InternetPakageListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null when "report" is absent from the reply.
     */
    public List<InternetPakageListModel> getReport() {
        return report;
    }
}
