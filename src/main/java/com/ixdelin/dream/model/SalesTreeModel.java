/*
 * One referred member read from JSON: user, name, sales, rank, status, join and refer values, all
 * strings, plus the sub_id value that identifies the member for a further report.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One referred member; subId opens that member's own report.
 */
public class SalesTreeModel {

    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Sales is text, so any sum or comparison needs parsing first.
     */
    @SerializedName("sales")
    @Expose
    private String sales;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("join")
    @Expose
    private String join;
    @SerializedName("refer")
    @Expose
    private String refer;
    /**
     * The only key here with an underscore, so its JSON name differs from the field name subId.
     */
    @SerializedName("sub_id")
    @Expose
    private String subId;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }

    public String getRank() {
        return rank;
    }

    public String getStatus() {
        return status;
    }

    public String getJoin() {
        return join;
    }

    public String getRefer() {
        return refer;
    }

    public String getSubId() {
        return subId;
    }
}
