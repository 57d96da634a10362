package com.ixdelin.dream.CallBack;

/**
 * Delivers the chosen agent's id, image, name and place as four separate strings.
 */
public interface AgentSearchCallback {
    void onClickAgent(String id, String image, String name, String place);
}
