package com.ixdelin.dream.interfaces;

/**
 * amount arrives as a String and must be parsed before any numeric use.
 */
public interface OnWithDrawAcceptClick {
    public void getWithDrawAcceptItem(String customerId, String amount);
}
