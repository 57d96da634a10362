/*
 * Signals that the list reached its bottom, passing the reached position.
 */
package com.ixdelin.dream.CallBack;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
