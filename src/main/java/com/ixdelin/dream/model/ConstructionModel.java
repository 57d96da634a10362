/*
 * Holds one JSON reply that Gson fills by key: an error code with its report text, server and
 * user-block status strings, a new-message string and a work count. Getters and setters only pass
 * values through, with no checks.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.SerializedName;

public class ConstructionModel {
    /**
     * Fields are boxed Integer, so a key absent from the JSON leaves null instead of 0; callers
     * must check for null before unboxing.
     */
    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("server_status")
    private String serverStatus;
    @SerializedName("user_block")
    private String userBlock;
    @SerializedName("new_message")
    private String newMessage;
    @SerializedName("work")
    private Integer work;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getUserBlock() {
        return userBlock;
    }

    public void setUserBlock(String userBlock) {
        this.userBlock = userBlock;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public Integer getWork() {
        return work;
    }

    public void setWork(Integer work) {
        this.work = work;
    }

}
