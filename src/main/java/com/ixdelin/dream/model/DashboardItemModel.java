/*
 * Immutable dashboard tile: the constructor sets all four values once, and the getters only read
 * them back.
 */
package com.ixdelin.dream.model;

/**
 * One dashboard tile: its image, title, type id and background image.
 */
public class DashboardItemModel {

    private int dashImage;
    private String title;
    private int id;
    private int backgroundImage;

    /**
     * Arguments are stored in the order dashImage, title, id, backgroundImage. Swapping the two
     * image ints still compiles but shows the wrong picture.
     */
    public DashboardItemModel(int dashImage, String title, int id, int backgroundImage) {
        this.dashImage = dashImage;
        this.title = title;
        this.id = id;
        this.backgroundImage = backgroundImage;
    }

    public int getDashImage() {
        return dashImage;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }
}
