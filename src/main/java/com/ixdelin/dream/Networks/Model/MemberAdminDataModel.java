/*
 * Gson maps the help line reply onto the error flag, message and admin list, and the getters
 * return them as parsed.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The help line's admins.
 */
public class MemberAdminDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null when the reply carries no "report" key.
     */
    @SerializedName("report")
    private List<MemberAdminDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MemberAdminDataListModel> getReport() {
        return report;
    }
}
