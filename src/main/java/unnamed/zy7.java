/*
 * Single-instance ExtractorsFactory whose no-argument overload returns
 * ExtractorsFactoryDefaults.emptyExtractors(), while the URI-aware overload goes to the shared
 * default helper with this instance as receiver.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class zy7 implements ExtractorsFactory {

    public static final zy7 a = new zy7();

    private zy7() {}

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorsFactoryDefaults.emptyExtractors();
    }

    @Override
    public Extractor[] createExtractors(final Uri uri, final Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
