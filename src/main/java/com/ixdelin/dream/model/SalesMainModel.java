/*
 * Reply of one member's referral report: an error code, report text, and the referred members
 * under "tree", each a SalesTreeModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The members one member referred, with their sales.
 */
public class SalesMainModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("tree")
    @Expose
    private List<SalesTreeModel> tree;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null when "tree" is absent. It holds one level only; each row's subId names the member for a
     * further report.
     */
    public List<SalesTreeModel> getTree() {
        return tree;
    }
}
