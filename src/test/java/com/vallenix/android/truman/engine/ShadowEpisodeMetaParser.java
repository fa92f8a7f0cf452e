/*
 * Robolectric shadow that answers parseEpisodeMeta by handing both arguments to
 * EpisodeMetaParserNative.parse.
 */
package com.vallenix.android.truman.engine;

import com.vallenix.android.truman.common.data.EpisodeMeta;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Hands the native episode-meta parser to its stand-in (stubs/java). */
@Implements(EpisodeMetaParser.class)
public class ShadowEpisodeMetaParser {

    @Implementation
    protected EpisodeMeta parseEpisodeMeta(byte[] roomMetas, int roomMetaSizes) {
        return EpisodeMetaParserNative.parse(roomMetas, roomMetaSizes);
    }
}
