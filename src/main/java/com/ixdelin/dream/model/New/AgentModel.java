/*
 * Gson fills the three fields from the error, error_report and report keys. The list items become
 * AgentListModel objects with an id, image path, name and place.
 */
package com.ixdelin.dream.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the agent list: error 0 and the agents under "report".
 */
public class AgentModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<AgentListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Stays null if the reply carries no report key, so check it before looping.
     */
    public List<AgentListModel> getReport() {
        return report;
    }
}
