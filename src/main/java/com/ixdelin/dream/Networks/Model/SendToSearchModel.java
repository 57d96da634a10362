/*
 * Gson fills the error code, its text and the hits from a getSendToSearch reply.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The members found by the recipient search.
 */
public class SendToSearchModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * This stays null when the reply has no search_result key, so a caller iterating it must check
     * first.
     */
    @SerializedName("search_result")
    private List<SendToSearchDataModel> searchResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SendToSearchDataModel> getSearchResult() {
        return searchResult;
    }
}
