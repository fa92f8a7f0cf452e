package com.vallenix.android.truman.engine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallenix.android.truman.common.data.EpisodeMeta;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native episode-meta parser of the room SDK (EpisodeMetaParser.parseEpisodeMeta),
 * which can't load on a JVM: the stand-in server serves a replay's meta as JSON (dataVersion,
 * durationMs and the cmd, rtp and video chunk counts), read here into an EpisodeMeta.
 */
public final class EpisodeMetaParserNative {

    private EpisodeMetaParserNative() {
    }

    public static EpisodeMeta parse(byte[] roomMetas, int size) {
        JsonObject meta = new Gson().fromJson(new String(roomMetas, 0, size, StandardCharsets.UTF_8), JsonObject.class);
        return new EpisodeMeta(meta.get("dataVersion").getAsInt(), meta.get("durationMs").getAsLong(),
                meta.get("cmdChunkCount").getAsInt(), meta.get("rtpChunkCount").getAsInt(),
                meta.get("videoChunkCount").getAsInt());
    }
}
