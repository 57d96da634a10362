/*
 * A page of rank members: an error code and the rows under "gen_info", each a
 * RankDetailsListModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the members of a rank.
 */
public class RankDetailsModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("gen_info")
    @Expose
    private List<RankDetailsListModel> genInfo;

    public Integer getError() {
        return error;
    }

    /**
     * Null when gen_info is absent.
     */
    public List<RankDetailsListModel> getGenInfo() {
        return genInfo;
    }
}
