package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's outbox: the server always sends the list, empty when there is no mail.
 */
public class OutboxDataModel {

    @SerializedName("outbox")
    private List<OutboxDataListModel> outbox;

    public List<OutboxDataListModel> getOutbox() {
        return outbox;
    }
}
