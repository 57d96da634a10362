/*
 * Plain mutable holder for one cart row, filled through setters rather than from JSON. Each getter
 * returns what the matching setter last stored, or 0 or null if it was never set.
 */
package com.ixdelin.dream.model;

/**
 * One row of the local product cart table (tbl_cartlist); not read from JSON.
 */
public class CartProductListModel {
    /**
     * Row id of the cart entry, separate from the product id; it stays 0 until set.
     */
    private int rowID;
    /**
     * Price and quantity are kept as strings, so any total needs parsing first.
     */
    private String productId, productName, productBrand, productPrice, productQty;

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }
}
