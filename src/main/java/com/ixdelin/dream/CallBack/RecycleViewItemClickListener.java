/*
 * Reports a clicked list row by its adapter position only.
 */
package com.ixdelin.dream.CallBack;

public interface RecycleViewItemClickListener {
    void onItemClick(int position);
}
