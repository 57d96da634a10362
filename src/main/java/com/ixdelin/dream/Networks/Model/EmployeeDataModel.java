/*
 * Gson fills the single list from the "search_result" key, and it stays null if that key is
 * absent.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The employees whom the member may track.
 */
public class EmployeeDataModel {

    @SerializedName("search_result")
    private List<EmployeeListDataModel> searchResult;

    public List<EmployeeListDataModel> getSearchResult() {
        return searchResult;
    }
}
