/*
 * Checks two codes against half-open ranges, with defaults that admit every non-negative value
 * below Long.MAX_VALUE.
 */
package com.vallenix.android.business.upgrade.gray;

import com.vallenix.android.common.data.BaseData;

public class GrayFilter extends BaseData {
    public long minIdentityCode = 0;
    public long maxIdentityCode = Long.MAX_VALUE;
    public long minSrcVersionCode = 0;
    public long maxSrcVersionCode = Long.MAX_VALUE;

    public boolean include(long identityCode, long srcVersionCode) {
        // Minimums are inclusive and maximums exclusive. With the defaults, identityCode 0 passes,
        // while -1 and Long.MAX_VALUE fail.
        return (identityCode >= minIdentityCode && identityCode < maxIdentityCode)
                && (srcVersionCode >= minSrcVersionCode && srcVersionCode < maxSrcVersionCode);
    }
}
