/*
 * A page of tracked members: an error code and the entries under "geo_result", each a
 * TrackingPeopleListModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the tracked members.
 */
public class TrackingPeopleModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("geo_result")
    @Expose
    private List<TrackingPeopleListModel> geoResult;

    public Integer getError() {
        return error;
    }

    /**
     * Null when geo_result is absent.
     */
    public List<TrackingPeopleListModel> getGeoResult() {
        return geoResult;
    }
}
