/*
 * Wraps a single native call that turns a room-meta byte buffer and its size into an EpisodeMeta.
 */
package com.vallenix.android.truman.engine;

import com.vallenix.android.truman.common.data.EpisodeMeta;

public class EpisodeMetaParser {
    public native EpisodeMeta parseEpisodeMeta(byte[] roomMetas, int roomMetaSizes);
}
