/*
 * Holds one payment method as Gson reads it: JSON "ID" becomes id and "Method" becomes method,
 * both strings exposed only through getters.
 */
package com.ixdelin.dream.activity.SelectMethod.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method.
 */
public class PaymentDetails {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Method")
    @Expose
    private String method;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }
}
