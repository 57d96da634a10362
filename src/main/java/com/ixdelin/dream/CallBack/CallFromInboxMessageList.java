package com.ixdelin.dream.CallBack;

/**
 * The read flag message_Is_Read arrives as a String, not a boolean.
 */
public interface CallFromInboxMessageList {
    void onItemClickListner(String message_Id, String message_Subject, String message, String message_Date, String message_Is_Read);
}
