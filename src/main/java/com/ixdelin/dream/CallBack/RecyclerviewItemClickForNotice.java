/*
 * Passes a clicked notice's id, employee id and date as strings.
 */
package com.ixdelin.dream.CallBack;

public interface RecyclerviewItemClickForNotice {
    void onItemClick(String id,String employeeId,String date);
}
