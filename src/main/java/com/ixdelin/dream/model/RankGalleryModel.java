/*
 * Reply of the rank list: an error code, report text, and the ranks under "rank_info", each a
 * RankGalleryListModel with a rank name and member count.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ranks and how many members hold each.
 */
public class RankGalleryModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("rank_info")
    @Expose
    private List<RankGalleryListModel> rankInfo;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null when rank_info is absent.
     */
    public List<RankGalleryListModel> getRankInfo() {
        return rankInfo;
    }
}
