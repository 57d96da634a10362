/*
 * Gson target for a tree answer: the error code and error_report text, the root entry's user,
 * gender and sub_id at the top level, and a tree list whose entries repeat those three keys as
 * UniTreeListModel. The boxed error reads as null when its key is absent, and the list reads as
 * null when tree is missing.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A unilevel tree: its root member and the members it referred.
 */
public class UniTreeModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("tree")
    private List<UniTreeListModel> tree;
    @SerializedName("user")
    private String user;
    @SerializedName("gender")
    private String gender;
    @SerializedName("sub_id")
    private String subId;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<UniTreeListModel> getTree() {
        return tree;
    }

    public String getUser() {
        return user;
    }

    public String getGender() {
        return gender;
    }

    public String getSubId() {
        return subId;
    }
}
