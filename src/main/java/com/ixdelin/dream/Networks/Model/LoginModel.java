/*
 * Gson maps the login reply onto these fields. The error flag and message sit beside the member's
 * details at one level of the JSON, and any detail key absent from the reply leaves its field
 * null, so read the details only after checking the flag.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login reply: error 0 with the member's details, error 1 for a wrong user name or password.
 */
public class LoginModel {

    /**
     * A boxed Integer: compare it with equals, since it is null when the key is missing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key is spelled "catagory_type", and the annotation must keep that spelling to match
     * it.
     */
    @SerializedName("catagory_type")
    @Expose
    private String catagoryType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public Integer getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getCatagoryType() {
        return catagoryType;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }
}
