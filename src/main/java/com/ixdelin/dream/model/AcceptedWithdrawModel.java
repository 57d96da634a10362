/*
 * Wraps one page of the answered-withdraw reply: an error code and the rows under "agent_result",
 * each read into an AcceptedWithdrawListModel.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the withdraw requests the agent has answered.
 */
public class AcceptedWithdrawModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("agent_result")
    @Expose
    private List<AcceptedWithdrawListModel> agentResult;

    public Integer getError() {
        return error;
    }

    /**
     * Null when the reply has no agent_result key.
     */
    public List<AcceptedWithdrawListModel> getAgentResult() {
        return agentResult;
    }
}
