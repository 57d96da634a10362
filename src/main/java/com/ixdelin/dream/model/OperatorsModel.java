package com.ixdelin.dream.model;

/**
 * One mobile operator of the packages grid: its image, name and the id sent to the server.
 */
public class OperatorsModel {

    private int imageID;
    private String operatorName;
    private String operatorId;

    public OperatorsModel(int imageID, String operatorName, String operatorId) {
        this.imageID = imageID;
        this.operatorName = operatorName;
        this.operatorId = operatorId;
    }

    public int getImageID() {
        return imageID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
