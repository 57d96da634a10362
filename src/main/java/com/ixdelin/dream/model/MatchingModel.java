/*
 * Gson target for a matching reply: an error code and report, two carry counts, a rest-matching
 * string and a list of MatchingListModel rows under "report". It only stores what Gson parsed;
 * getters and setters pass values through.
 */
package com.ixdelin.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingModel {

    /**
     * Boxed Integers here and for the two carries mean an absent JSON key leaves null, so unboxing
     * without a check throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("a_carry")
    @Expose
    private Integer aCarry;
    @SerializedName("b_carry")
    @Expose
    private Integer bCarry;
    @SerializedName("rest_matching")
    @Expose
    private String restMatching;
    /**
     * Null until set or parsed; a reply without a "report" key leaves it null rather than empty.
     */
    @SerializedName("report")
    @Expose
    private List<MatchingListModel> report = null;
    private final static long serialVersionUID = 2916652160992267125L;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public Integer getACarry() {
        return aCarry;
    }

    public void setACarry(Integer aCarry) {
        this.aCarry = aCarry;
    }

    public Integer getBCarry() {
        return bCarry;
    }

    public void setBCarry(Integer bCarry) {
        this.bCarry = bCarry;
    }

    public String getRestMatching() {
        return restMatching;
    }

    public void setRestMatching(String restMatching) {
        this.restMatching = restMatching;
    }

    public List<MatchingListModel> getReport() {
        return report;
    }

    public void setReport(List<MatchingListModel> report) {
        this.report = report;
    }

}
