package com.ixdelin.dream.CallBack;

/**
 * Passes the row's name, date and description along with its position.
 */
public interface RecyclerViewItemClickListenerForTracking {
    void onItemClick(int position,String name,String date,String description);
}
