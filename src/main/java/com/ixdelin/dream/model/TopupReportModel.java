/*
 * A page of report rows: an error code and the rows under "report", each a TopupReportListModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's top-up, package or banking report.
 */
public class TopupReportModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<TopupReportListModel> report;

    public Integer getError() {
        return error;
    }

    /**
     * Null when "report" is absent.
     */
    public List<TopupReportListModel> getReport() {
        return report;
    }
}
