package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One generation of the member's team and how many persons it holds.
 */
public class GenerationDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Generation")
    private String generation;
    @SerializedName("Person")
    private String person;

    public String getSerial() {
        return serial;
    }

    public String getGeneration() {
        return generation;
    }

    public String getPerson() {
        return person;
    }
}
