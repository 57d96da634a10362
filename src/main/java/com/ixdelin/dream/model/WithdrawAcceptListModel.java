/*
 * Gson target for one withdraw request row, with six server strings (ID, Name, Time, Method,
 * Withdraw, Acc) that have getters only. The expanded flag is the one mutable field: it carries no
 * annotations, starts false on every parsed object and changes only through setExpanded.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One withdraw request; expanded is the row's open state on screen, not sent by the server.
 */
public class WithdrawAcceptListModel {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Time")
    @Expose
    private String time;
    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Withdraw")
    @Expose
    private String withdraw;
    @SerializedName("Acc")
    @Expose
    private String acc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMethod() {
        return method;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getAcc() {
        return acc;
    }

    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
