/*
 * Gson fills one notice from its lower-case keys, and each value, ids and date included, is kept
 * as a String.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice.
 */
public class NoticeDataListModel {

    @SerializedName("notice_id")
    @Expose
    private String noticeId;
    /**
     * The JSON key is "student_id", and the annotation has to keep that key for the field to be
     * filled.
     */
    @SerializedName("student_id")
    @Expose
    private String studentId;
    @SerializedName("notice")
    @Expose
    private String notice;
    @SerializedName("date")
    @Expose
    private String date;

    public String getNoticeId() {
        return noticeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getNotice() {
        return notice;
    }

    public String getDate() {
        return date;
    }
}
