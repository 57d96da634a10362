/*
 * Gson maps the account status reply onto the error flag, message and rows, and the getters return
 * them as parsed.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The account status: its rows of income, expense and balance.
 */
public class IncomeBalanceDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null when the reply has no "report" key.
     */
    @SerializedName("report")
    private List<IncomeBalanceDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeBalanceDataListModel> getReport() {
        return report;
    }
}
