/*
 * Lets a fragment pull the host activity's user id, placement, hand and type.
 */
package com.ixdelin.dream.CallBack;

public interface DataProviderFromActivity {
    String getUserID();
    String getUserPlacementID();
    String getUserPlacementHand();
    String getUserType();
}
