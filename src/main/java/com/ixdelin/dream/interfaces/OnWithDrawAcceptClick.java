package com.ixdelin.dream.interfaces;

/**
 * The item's id and the answer type ("1", "2", ...) both arrive as Strings.
 */
public interface OnWithDrawAcceptClick {
    public void getWithDrawAcceptItem(String id, String type);
}
