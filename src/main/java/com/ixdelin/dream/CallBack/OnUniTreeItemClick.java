package com.ixdelin.dream.CallBack;

/**
 * Named like a getter, but the method receives the clicked member's id (its sub id).
 */
public interface OnUniTreeItemClick {
    void getUniTreeItem(String userId);
}
