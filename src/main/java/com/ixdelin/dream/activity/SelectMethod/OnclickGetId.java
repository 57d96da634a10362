/*
 * Callback through which a list row passes up the id of its payment method.
 */
package com.ixdelin.dream.activity.SelectMethod;

public interface OnclickGetId {
   void  getMethodId(String id);
}
