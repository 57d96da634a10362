/*
 * Gson fills one inbox entry from its lower-case keys. Every field, the date included, is a
 * String, so any sorting by date or id has to parse them first.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One mail of the inbox with its sender's id, category and name.
 */
public class InboxDataListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("sender_id")
    private String senderId;
    @SerializedName("sender_category")
    private String senderCategory;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("subject")
    private String subject;
    /**
     * Kept exactly as the server formats it; nothing here parses it.
     */
    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderCategory() {
        return senderCategory;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }
}
