/*
 * Wraps one server reply: Gson fills error, error_report and the agent_result voucher list, and
 * any key missing from the reply leaves its field null; the model offers only getters.
 */
package com.ixdelin.dream.activity.ProductAccept_Deliverd.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of vouchers for the accept, deliver and status screens.
 */
public class ProductAcceptModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("agent_result")
    @Expose
    private List<ProductAcceptListModel> agentResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductAcceptListModel> getAgentResult() {
        return agentResult;
    }
}
