/*
 * Gson fills the error code, its text and the found members from a getSearchResult reply.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The members found by a search.
 */
public class SearchModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * The null initializer survives only when the reply lacks search_result, so callers must check
     * before iterating.
     */
    @SerializedName("search_result")
    private List<SearchDataModel> searchResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SearchDataModel> getSearchResult() {
        return searchResult;
    }
}
