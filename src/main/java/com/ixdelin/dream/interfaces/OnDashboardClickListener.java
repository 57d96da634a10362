/*
 * Single callback that hands a dashboard item's int position to the implementer.
 */
package com.ixdelin.dream.interfaces;

public interface OnDashboardClickListener {
    public void onDashBoardItem(int position);
}
