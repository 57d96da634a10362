package com.ixdelin.dream.interfaces;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface OnBottomReachedListener {

    // Called when the bottom is reached
    public void onBottomReached(int position);
}
