/*
 * Gson target for a page of withdraw requests: an error code and error_report, both null when
 * absent, and agent_result, the list of WithdrawAcceptListModel rows. Each parsed row starts with
 * its expanded flag false.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the withdraw requests sent to the agent.
 */
public class WithdrawAcceptModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("agent_result")
    @Expose
    private List<WithdrawAcceptListModel> agentResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<WithdrawAcceptListModel> getAgentResult() {
        return agentResult;
    }
}
