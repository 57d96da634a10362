package com.ixdelin.dream.activity.SelectMethod.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment methods an agent can accept withdrawals by.
 */
public class MethodSelectData {

    @SerializedName("payments")
    @Expose
    private List<PaymentDetails> payments;

    public List<PaymentDetails> getPayments() {
        return payments;
    }
}
