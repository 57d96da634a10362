/*
 * Gson maps the reply's error, error_report and payments keys onto private fields, which only
 * deserialization writes.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the shop's payment methods: error 0 and the methods under "payments".
 */
public class PaymentMethodModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * This stays null, not empty, when the reply lacks the key, so check it before iterating.
     */
    @SerializedName("payments")
    @Expose
    private List<PaymentMethodModelListModel> payments;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }
}
