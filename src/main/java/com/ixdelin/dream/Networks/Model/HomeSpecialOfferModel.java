/*
 * Gson maps a special-offer reply onto four fields that the getters return as parsed. Unlike the
 * other shop replies, it carries a single title string beside the product list.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the special offers: error 0, the offer's title under "category" and its products under "report".
 */
public class HomeSpecialOfferModel {

    /**
     * Boxed, so it is null if the key is missing, and unboxing it then throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("report")
    @Expose
    private List<HomeSpecialOfferListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCategory() {
        return category;
    }

    public List<HomeSpecialOfferListModel> getReport() {
        return report;
    }
}
