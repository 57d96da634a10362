/*
 * Gson fills the two fields from the "subject" and "message" keys, and either is null when its key
 * is absent.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The subject and text of one mail.
 */
public class MailDetailsModel {

    @SerializedName("subject")
    private String subject;
    @SerializedName("message")
    private String message;

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
