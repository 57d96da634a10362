package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's inbox: the server always sends the list, empty when there is no mail.
 */
public class InboxDataModel {

    @SerializedName("inbox")
    private List<InboxDataListModel> inbox;

    public List<InboxDataListModel> getInbox() {
        return inbox;
    }
}
