/*
 * Wraps a matching report response for Gson: a list of report rows, two integer carry values, a
 * rest-matching string, and an error code with an error message. Getters and setters only pass
 * values through, so callers read the error fields and the list straight from the parsed object.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingReportDataModel {

    /**
     * Stays null unless the JSON has a "report" key, so iterating it without a null check throws
     * when that key is absent.
     */
    @SerializedName("report")
    private List<MatchingReportDataListModel> report = null;
    /**
     * Boxed Integer, as is b_carry, so it is null when its key is absent, and unboxing it to an
     * int would then throw a NullPointerException.
     */
    @SerializedName("a_carry")
    private Integer aCarry;
    @SerializedName("b_carry")
    private Integer bCarry;
    @SerializedName("rest_matching")
    private String restMatching;

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;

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

    public List<MatchingReportDataListModel> getReport() {
        return report;
    }

    public void setReport(List<MatchingReportDataListModel> report) {
        this.report = report;
    }

}
