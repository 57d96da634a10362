/*
 * Holds one cart line for a product: a numeric local row id plus the product id, name, image,
 * price, quantity, point, size, color and special price, all kept as strings. The two constructors
 * differ only in whether the row id is set. Every field has a plain getter and setter, so callers
 * can change any value after construction.
 */
package com.ixdelin.dream.Networks.Model;

public class EcoCartListModel {
    /**
     * Row id kept alongside the product fields; it stays 0 whenever the object comes from the
     * constructor that omits it.
     */
    private int SQLiteEcoCartId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    private String ecoCartProductPrice;
    /**
     * Quantity, point and the prices are strings, so any arithmetic on them needs parsing by the
     * caller, and this class stores whatever string, null or non-numeric, it is given.
     */
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * Sets every field, including the row id, for a line that already has one.
     */
    public EcoCartListModel(int SQLiteEcoCartId,String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.SQLiteEcoCartId=SQLiteEcoCartId;
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    /**
     * Sets the same product fields but not the row id, which keeps Java's default of 0 until
     * setSQLiteEcoCartId is called; for example, new EcoCartListModel("7", ...) yields
     * getSQLiteEcoCartId() == 0.
     */
    public EcoCartListModel(String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public int getSQLiteEcoCartId() {
        return SQLiteEcoCartId;
    }

    public void setSQLiteEcoCartId(int SQLiteEcoCartId) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public void setEcoCartProductId(String ecoCartProductId) {
        this.ecoCartProductId = ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public void setEcoCartProductName(String ecoCartProductName) {
        this.ecoCartProductName = ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public void setEcoCartProductImage(String ecoCartProductImage) {
        this.ecoCartProductImage = ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public void setEcoCartProductPrice(String ecoCartProductPrice) {
        this.ecoCartProductPrice = ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
