/*
 * Carries a remote config whose params section lists version upgrade rules; getVersionUpgradeRules
 * reaches through params and returns null when params is absent.
 */
package com.vallenix.android.souti.app.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RemoteConfig extends BaseData {
    public static class ParamsEntity extends BaseData {
        public List<VersionUpgradeRule> versionUpgradeRules;
    }

    /**
     * Each rule pairs a destination version, package URL and change log with two min/max bounds,
     * one over source version codes and one over identity codes; this class only stores them and
     * does no range check.
     */
    public static class VersionUpgradeRule extends BaseData {
        public String changeLog;
        public String destPackageUrl;
        public String destVersion;
        public long maxIdentityCode;
        public long maxSrcVersionCode;
        public long minIdentityCode;
        public long minSrcVersionCode;

        public String getChangeLog() {
            return this.changeLog;
        }

        public String getDestPackageUrl() {
            return this.destPackageUrl;
        }

        public String getDestVersion() {
            return this.destVersion;
        }

        public long getMaxIdentityCode() {
            return this.maxIdentityCode;
        }

        public long getMaxSrcVersionCode() {
            return this.maxSrcVersionCode;
        }

        public long getMinIdentityCode() {
            return this.minIdentityCode;
        }

        public long getMinSrcVersionCode() {
            return this.minSrcVersionCode;
        }
    }

    public ParamsEntity params;

    public ParamsEntity getParams() {
        return this.params;
    }

    /**
     * Null comes back either when params is null or when its list is null, so callers must check
     * for null before iterating.
     */
    public List<VersionUpgradeRule> getVersionUpgradeRules() {
        ParamsEntity paramsEntity = this.params;
        if (paramsEntity == null) {
            return null;
        }
        return paramsEntity.versionUpgradeRules;
    }

    public void setParams(ParamsEntity paramsEntity) {
        this.params = paramsEntity;
    }
}
