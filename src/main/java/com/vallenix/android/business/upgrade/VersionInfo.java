/*
 * Holds the version data used by the upgrade flow: current, warn and minimum version strings, a
 * numeric id, a change log and a package URL. setUrl stores the raw value, while getUrl passes it
 * through UrlUtils.resolve on every read.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.common.data.BaseData;

import unnamed.UrlUtils;

public class VersionInfo extends BaseData {
    public String currentVersion;
    /**
     * One shared instance with every field at its default: null strings and versionId 0.
     */
    public static VersionInfo EMPTY = new VersionInfo();
    public String warnVersion;
    public String minVersion;
    public long versionId;

    public String changeLog; // 变更记录
    public String url;

    public String getChangeLog() {
        return changeLog;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getUrl() {
        // Resolution happens at read time, so the url field keeps the value exactly as it was set.
        return UrlUtils.resolve(url);
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
