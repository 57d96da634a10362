package com.ixdelin.dream.CallBack;

/**
 * Named like a getter, but the method receives the clicked item's message string.
 */
public interface OnUniTreeItemClick {
    void getUniTreeItem(String message);
}
