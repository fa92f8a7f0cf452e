/*
 * Static shortcuts for ExoPlayer's TrackOutput.sampleData overloads. Each one forwards its
 * arguments unchanged and passes 0 as the final argument. The DataReader form returns whatever the
 * TrackOutput returns and lets its IOException propagate.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackOutputDefaults {
    public static int sampleData(TrackOutput trackOutput, DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return trackOutput.sampleData(input, length, allowEndOfInput, 0);
    }

    public static void sampleData(TrackOutput trackOutput, ParsableByteArray data, int length) {
        trackOutput.sampleData(data, length, 0);
    }
}
