package com.ixdelin.dream.model;

/**
 * One country flag of the top-up and banking grids: its image, name, position and ISO code.
 */
public class FlagModel {

    private int image;
    private String title;
    private int id;
    private String isoCode;

    public FlagModel(int image, String title, int id, String isoCode) {
        this.image = image;
        this.title = title;
        this.id = id;
        this.isoCode = isoCode;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
