/*
 * Gson fills this reply from the about-developers JSON. Each private field takes the value under
 * its @SerializedName key, and there are no setters, so the getters return exactly what was
 * parsed.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * About-developers reply: the logo, company name, about text and the product list.
 */
public class AboutUsModel {

    /**
     * A boxed Integer, so it stays null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("about_us")
    @Expose
    private String aboutUs;
    /**
     * Null when the reply has no "products" key.
     */
    @SerializedName("products")
    @Expose
    private List<AboutUsProductListModel> products;

    public Integer getError() {
        return error;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }
}
