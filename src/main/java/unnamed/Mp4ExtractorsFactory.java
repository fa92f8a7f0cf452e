/*
 * A singleton ExoPlayer extractors factory whose no-argument createExtractors returns the
 * extractors from FragmentedMp4Extractor.FACTORY.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.List;
import java.util.Map;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

    /**
     * The private constructor limits use to INSTANCE.
     */
    private Mp4ExtractorsFactory() {}

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The overload that takes a URI and response headers delegates to
        // ExtractorsFactoryDefaults, passing this factory.
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }
}
