/*
 * Single callback that receives an int ad position from whoever invokes it.
 */
package com.ixdelin.dream.interfaces;

public interface OnAdListClick {
    public void getAdPosition(int adPosition);
}
