package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The live positions answer: error 0 with the entries, else an error flag.
 */
public class LiveLatLonRequest {

    @SerializedName("error")
    private Integer error;
    @SerializedName("search_result")
    private List<LiveLatLongListRequest> searchResult;

    public Integer getError() {
        return error;
    }

    public List<LiveLatLongListRequest> getSearchResult() {
        return searchResult;
    }
}
