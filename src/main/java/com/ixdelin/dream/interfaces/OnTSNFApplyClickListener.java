/*
 * Single callback that passes an item's Id and Title, both as Strings.
 */
package com.ixdelin.dream.interfaces;

public interface OnTSNFApplyClickListener {
    public void tsnfApplyInfo(String Id, String Title);
}
