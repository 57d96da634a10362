package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ads a member can watch for a bonus, or the answer to a watched ad.
 */
public class AdModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("ads_result")
    @Expose
    private List<AdListModel> adsResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AdListModel> getAdsResult() {
        return adsResult;
    }
}
