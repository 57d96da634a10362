/*
 * Passes an id, a name and a "who" string for the clicked row.
 */
package com.ixdelin.dream.CallBack;

public interface RecyclerviewItemClickForEmployeeTracking {
    void onItemClick(String id,String name,String who);
}
