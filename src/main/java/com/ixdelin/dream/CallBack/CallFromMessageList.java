package com.ixdelin.dream.CallBack;

/**
 * Same shape as the inbox callback, with the receiver in place of the sender.
 */
public interface CallFromMessageList {
    void onItemClickListner(String mailId, String receiverId, String receiverCategory, String mailSubject, String receiverName);
}
