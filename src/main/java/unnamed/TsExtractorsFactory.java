/*
 * Singleton ExtractorsFactory that delegates to TsExtractor.FACTORY, so only MPEG-TS extraction is
 * offered instead of probing every container format.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

public final class TsExtractorsFactory implements ExtractorsFactory {

    public static final TsExtractorsFactory instance = new TsExtractorsFactory();

    private TsExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return TsExtractor.FACTORY.createExtractors();
    }
}
