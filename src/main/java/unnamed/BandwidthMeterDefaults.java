/*
 * Supplies a BandwidthMeter's default time-to-first-byte estimate as C.TIME_UNSET, meaning no
 * estimate is available.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthMeterDefaults {

    public static long $default$getTimeToFirstByteEstimateUs(BandwidthMeter bandwidthMeter) {
        return C.TIME_UNSET;
    }
}
