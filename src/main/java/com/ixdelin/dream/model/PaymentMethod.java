package com.ixdelin.dream.model;

/**
 * One spinner entry: a method's name, icon and the operator code sent to the server.
 */
public class PaymentMethod {

    private String paymentMethodName;
    private int paymentMethodImage;
    private String operator;

    public PaymentMethod(String paymentMethodName, int paymentMethodImage, String operator) {
        this.paymentMethodName = paymentMethodName;
        this.paymentMethodImage = paymentMethodImage;
        this.operator = operator;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public int getPaymentMethodImage() {
        return paymentMethodImage;
    }

    public String getOperator() {
        return operator;
    }
}
