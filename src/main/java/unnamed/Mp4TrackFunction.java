/*
 * Guava Function singleton that casts its input to Track, passes it to Mp4Extractor.a, and returns
 * that same Track.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class Mp4TrackFunction implements Function {
    public static final Mp4TrackFunction INSTANCE = new Mp4TrackFunction();

    private Mp4TrackFunction() {
    }

    @Override
    public final Object apply(Object o) {
        Track track = (Track) o;
        Mp4Extractor.a(track);
        return track;
    }
}
