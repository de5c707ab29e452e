/*
 * Holds one report option: its text, a numeric type and whether it is currently checked, with each
 * field package-visible and also exposed by getters and setters.
 */
package com.telbemex.bean;

public class LiveReportBean {
    String reportDescription;
    boolean isCheck;
    int reportType;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getReportDescription() {
        return reportDescription;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
