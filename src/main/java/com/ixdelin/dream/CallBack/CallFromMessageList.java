package com.ixdelin.dream.CallBack;

/**
 * Same shape as the inbox callback, but the last argument is another date string.
 */
public interface CallFromMessageList {
    void onItemClickListner(String message_Id, String message_Subject, String message, String message_Date, String date);
}
