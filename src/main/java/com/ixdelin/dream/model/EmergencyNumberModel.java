/*
 * Plain holder for an id, a user name and a phone number, with getters and setters that pass
 * values through unchanged.
 */
package com.ixdelin.dream.model;

public class EmergencyNumberModel {
    /**
     * tID is a primitive int and starts at 0, while the two Strings start as null.
     */
    private  int tID;
    private  String tUserName, tUserPhoneNumber;
    public int gettID() {
        return tID;
    }
    public void settID(int tID) {
        this.tID = tID;
    }
    public String gettUserName() {
        return tUserName;
    }
    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }
    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }
    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
