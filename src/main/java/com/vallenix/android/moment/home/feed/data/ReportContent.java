/*
 * Holds one report choice: its description and type code, plus a local selection flag for the UI.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

public class ReportContent extends BaseData {

    public String reportDesc;
    public int reportType;
    /**
     * Transient, so Java serialization and serializers honouring the modifier skip it; it starts
     * false on every new object.
     */
    public transient boolean localIsSelected;

    public String getReportDesc() {
        return reportDesc;
    }

    public int getReportType() {
        return reportType;
    }

    public boolean isLocalIsSelected() {
        return localIsSelected;
    }

    public void setLocalIsSelected(boolean localIsSelected) {
        this.localIsSelected = localIsSelected;
    }

    public void setReportDesc(String reportDesc) {
        this.reportDesc = reportDesc;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
