/*
 * Gson maps the error flag, message and generation rows onto the fields; only the flag and the
 * rows have getters.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The generations of the member's team.
 */
public class GenerationDataModel {

    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<GenerationDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<GenerationDataListModel> getReport() {
        return report;
    }
}
