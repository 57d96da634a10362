package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method: its name and the account to pay to.
 */
public class PaymentMethodModelListModel {

    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("acc")
    @Expose
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }
}
