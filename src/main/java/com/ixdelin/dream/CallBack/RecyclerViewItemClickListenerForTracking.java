package com.ixdelin.dream.CallBack;

/**
 * Passes the row's id, name and phone number, and the action ("update" or "delete").
 */
public interface RecyclerViewItemClickListenerForTracking {
    void onItemClick(int rowId,String name,String phone,String action);
}
