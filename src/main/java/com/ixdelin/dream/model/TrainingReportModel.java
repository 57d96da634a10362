/*
 * Gson target for a training report answer. The error code is boxed, so an absent key reads as
 * null, and the list of TrainingReportListModel rows is null when its key is missing.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's training report.
 */
public class TrainingReportModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<TrainingReportListModel> report;

    public Integer getError() {
        return error;
    }

    public List<TrainingReportListModel> getReport() {
        return report;
    }
}
