/*
 * Holds remote configuration. params carries a map of named GrayFilter ranges and a list of
 * version upgrade rules. Each VersionUpgradeRule gives a target version, package URL and change
 * log, together with a minimum Android version, an ARM64 requirement, and identity and source
 * version code bounds. getDestPackageUrl resolves the stored URL through UrlUtils on each read.
 */
package com.vallenix.android.business.upgrade.gray;

import com.vallenix.android.common.data.BaseData;

import java.util.List;
import java.util.Map;

import unnamed.UrlUtils;

public class RemoteConfig extends BaseData {
    public ParamsEntity params;

    public ParamsEntity getParams() {
        return params;
    }

    public List<VersionUpgradeRule> getVersionUpgradeRules() {
        // Returns null when params is absent; otherwise it returns the params list as is, which
        // may itself be null.
        return params == null ? null : params.versionUpgradeRules;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }

    public static class ParamsEntity extends BaseData {
        public Map<String, GrayFilter> grayFilters;
        public List<VersionUpgradeRule> versionUpgradeRules;
    }

    public static class VersionUpgradeRule extends BaseData {
        /**
         * 最低 Android 版本
         */
        public int minAndroidVersion;
        /**
         * 是否必须支持 arm 64
         */
        public boolean mustSupportARM64;
        public String destVersion;
        public String destPackageUrl;
        public String changeLog;
        /**
         * Unlike GrayFilter, these bounds have no initial values, so an unset max stays 0. The
         * rule itself defines no include check.
         */
        public long minIdentityCode;
        public long maxIdentityCode;
        public long minSrcVersionCode;
        public long maxSrcVersionCode;

        public int getMinAndroidVersion() {
            return minAndroidVersion;
        }

        public boolean isMustSupportARM64() {
            return mustSupportARM64;
        }

        public String getDestVersion() {
            return destVersion;
        }

        public String getDestPackageUrl() {
            // The raw destPackageUrl is stored unchanged, and only this getter resolves it.
            return UrlUtils.resolve(destPackageUrl);
        }

        public String getChangeLog() {
            return changeLog;
        }

        public long getMinIdentityCode() {
            return minIdentityCode;
        }

        public long getMaxIdentityCode() {
            return maxIdentityCode;
        }

        public long getMinSrcVersionCode() {
            return minSrcVersionCode;
        }

        public long getMaxSrcVersionCode() {
            return maxSrcVersionCode;
        }
    }
}
