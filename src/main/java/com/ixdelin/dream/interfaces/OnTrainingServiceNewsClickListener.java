/*
 * Single callback that passes a category's id and name, both as Strings.
 */
package com.ixdelin.dream.interfaces;

public interface OnTrainingServiceNewsClickListener {
    public void onTrainingServiceNewsCategoryName(String categoryId, String cateGoryName);
}
