/*
 * Gson fills the error flag and the "games_info" list, and either stays null if its key is absent
 * from the reply.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the free game list.
 */
public class FreeGameListDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("games_info")
    private List<FreeGameListDataListModel> gamesInfo;

    public Integer getError() {
        return error;
    }

    public List<FreeGameListDataListModel> getGamesInfo() {
        return gamesInfo;
    }
}
