/*
 * Single callback that passes a category by its String name, not by an id.
 */
package com.ixdelin.dream.interfaces;

public interface OnHomeCategoryListener {
    public void onHomeCategoryListener(String categoryName);
}
