package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

/**
 * The transcoder for data that already is the requested type: it hands the resource back as it is.
 */
public final class TranscoderFactory<Z> implements ResourceTranscoder<Z, Z> {
    private static final TranscoderFactory<?> UNIT = new TranscoderFactory<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) UNIT;
    }

    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
