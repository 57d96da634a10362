/*
 * Gson fills error, error_report and the voucher's lines from the getVoucherReport reply. The
 * fields are written only by deserialization.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a voucher report: error 0 and the voucher's lines under "report".
 */
public class PurchaseDetailsModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * This is null rather than empty when the key is absent, so check it before building a list.
     */
    @SerializedName("report")
    @Expose
    private List<PurchaseDetailsListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PurchaseDetailsListModel> getReport() {
        return report;
    }
}
