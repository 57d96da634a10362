package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the purchase report: error 0 with its rows, or error 1 past the end.
 */
public class PurchaseListDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<PurchaseListDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<PurchaseListDataListModel> getReport() {
        return report;
    }
}
