package com.ixdelin.dream.CallBack;

/**
 * Delivers the chosen agent's id, name, link and code as four separate strings.
 */
public interface AgentSearchCallback {
    void onClickAgent(String id, String name, String link, String code);
}
