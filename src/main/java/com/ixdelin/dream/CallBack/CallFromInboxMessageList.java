package com.ixdelin.dream.CallBack;

/**
 * Passes the mail's id, its sender's id and category, its subject and the sender's name.
 */
public interface CallFromInboxMessageList {
    void onItemClickListner(String mailId, String senderId, String senderCategory, String mailSubject, String senderName);
}
