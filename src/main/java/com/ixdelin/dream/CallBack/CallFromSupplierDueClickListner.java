/*
 * Callback handing a listener one due value, passed as a string.
 */
package com.ixdelin.dream.CallBack;

public interface CallFromSupplierDueClickListner {
    void onClickforDue(String due);
}
