/*
 * Gson fills one outbox entry from its lower-case keys. It mirrors InboxDataListModel with
 * receiver fields in place of sender ones, but the two are separate types with different getter
 * names.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One mail of the outbox with its receiver's id, category and name.
 */
public class OutboxDataListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("receiver_id")
    private String receiverId;
    @SerializedName("receiver_category")
    private String receiverCategory;
    @SerializedName("receiver_name")
    private String receiverName;
    @SerializedName("subject")
    private String subject;
    /**
     * Kept as the server formats it, so parse it before sorting.
     */
    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverCategory() {
        return receiverCategory;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }
}
