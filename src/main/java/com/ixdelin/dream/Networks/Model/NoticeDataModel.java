/*
 * Gson fills the list from the "notice" key, the same name the list elements use for their text.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The notices of the member.
 */
public class NoticeDataModel {

    @SerializedName("notice")
    @Expose
    private List<NoticeDataListModel> notice;

    public List<NoticeDataListModel> getNotice() {
        return notice;
    }
}
