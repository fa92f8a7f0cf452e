/*
 * Empty default onSeekFinished for a TimestampSeeker; calling it does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class SeekFinishedDefaults{
	public static void $default$onSeekFinished(final BinarySearchSeeker.TimestampSeeker instance) {
    }
}
