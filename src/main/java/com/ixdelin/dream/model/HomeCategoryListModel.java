/*
 * Gson target for one category entry: a serial string, a category name and a nested list of
 * HomeCategoryProductListModel objects read from the "Product" key.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryListModel {

    @SerializedName("SL")
    @Expose
    private String sL;
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Starts as null, and stays null when the JSON has no "Product" key, so callers must
     * null-check before iterating.
     */
    @SerializedName("Product")
    @Expose
    private List<HomeCategoryProductListModel> product = null;
    private final static long serialVersionUID = -3950022079194961929L;

    public String getSL() {
        return sL;
    }

    public void setSL(String sL) {
        this.sL = sL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }

    public void setProduct(List<HomeCategoryProductListModel> product) {
        this.product = product;
    }

}
