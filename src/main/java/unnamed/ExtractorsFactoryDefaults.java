/*
 * Default helpers for ExtractorsFactory. The URI-and-headers variant ignores both arguments and
 * falls back to the no-argument createExtractors, and emptyExtractors returns a new zero-length
 * array.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorsFactoryDefaults {
    public static Extractor[] $default$createExtractors(ExtractorsFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
