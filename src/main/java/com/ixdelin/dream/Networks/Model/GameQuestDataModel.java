/*
 * Gson fills the one list from the "games_list" key, and it is null if that key is missing.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions of one game.
 */
public class GameQuestDataModel {

    @SerializedName("games_list")
    private List<GameQuestDataListModel> gamesList;

    public List<GameQuestDataListModel> getGamesList() {
        return gamesList;
    }
}
