/*
 * Gson fills it from the profile reply: an error code, report text, company name and address, an
 * image string, and a list of title and details rows.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's profile: company block, photo and the detail rows.
 */
public class ProfileModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("profiles")
    @Expose
    private List<ProfileListModel> profiles;

    /**
     * The error is an Integer, so it is null, not 0, when the key is missing, and unboxing it then
     * throws.
     */
    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    /**
     * Returns the string from the reply, not loaded picture data.
     */
    public String getImage() {
        return image;
    }

    /**
     * Each row is a ProfileListModel; the list is null when "profiles" is absent.
     */
    public List<ProfileListModel> getProfiles() {
        return profiles;
    }
}
