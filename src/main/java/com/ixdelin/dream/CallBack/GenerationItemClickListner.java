/*
 * Callback passing the clicked generation to its listener as a string.
 */
package com.ixdelin.dream.CallBack;

public interface GenerationItemClickListner {
    void onItemClickListner(String clickedGeneration);
}
