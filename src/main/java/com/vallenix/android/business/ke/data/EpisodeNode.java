/*
 * Holds a content node as a type code plus a raw JSON payload, and parses the payload lazily into
 * an Episode or an EpisodeSet depending on the type. Each getter first returns its cached object
 * if there is one. It then returns null when there is no payload or the type belongs to the other
 * kind, and otherwise parses the payload's JSON text and caches the result. setPayload drops both
 * caches.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import unnamed.JsonUtils2;

/**
 * 内容节点，payload 按 nodeType 解析为 Episode 或 EpisodeSet
 */
public class EpisodeNode extends BaseData {

    public static final int NODE_TYPE_EPISODE_EMPTY = -1;// 空的虚节点
    public static final int NODE_TYPE_EPISODE_SET = 1;// EpisodeSet
    public static final int NODE_TYPE_EPISODE_SUMMARY = 2;// Episode
    public static final int NODE_TYPE_EPISODE_DETAIL = 3;// Episode
    public static final int NODE_TYPE_SIMPLE_EPISODE_SET = 4;// SimpleEpisodeSet
    public static final int NODE_TYPE_SIMPLE_EPISODE = 5;// SimpleEpisode

    /**
     * Selects which getter parses the payload. Types 2, 3 and 5 give an Episode, 1 and 4 give an
     * EpisodeSet, and any other value gives neither.
     */
    public int nodeType;
    public JsonElement payload;

    // local cache for caching data to avoid over computation
    public Episode localCacheEpisode;
    /**
     * The cache fields are public, so an object assigned here directly is returned without
     * checking nodeType or payload.
     */
    public EpisodeSet localCacheEpisodeSet;

    public Episode getEpisode() {
        if (localCacheEpisode != null) {
            return localCacheEpisode;
        }

        if (payload == null) {
            return null;
        }

        if (nodeType == NODE_TYPE_EPISODE_SUMMARY || nodeType == NODE_TYPE_EPISODE_DETAIL
                || nodeType == NODE_TYPE_SIMPLE_EPISODE) {
            // A null parse result leaves the cache empty, so the next call parses again.
            localCacheEpisode = JsonUtils2.fromJson(payload.toString(), Episode.class);
            return localCacheEpisode;
        }

        return null;
    }

    public EpisodeSet getEpisodeSet() {
        if (localCacheEpisodeSet != null) {
            return localCacheEpisodeSet;
        }

        if (payload == null) {
            return null;
        }

        if (nodeType == NODE_TYPE_EPISODE_SET || nodeType == NODE_TYPE_SIMPLE_EPISODE_SET) {
            localCacheEpisodeSet = JsonUtils2.fromJson(payload.toString(), EpisodeSet.class);
            return localCacheEpisodeSet;
        }

        return null;
    }

    public int getNodeType() {
        return nodeType;
    }

    public JsonElement getPayload() {
        return payload;
    }

    public void setNodeType(int nodeType) {

        this.nodeType = nodeType;
    }

    /**
     * Clearing both caches stops the getters from returning objects parsed from the previous
     * payload.
     */
    public void setPayload(JsonElement payload) {
        this.payload = payload;
        localCacheEpisode = null;
        localCacheEpisodeSet = null;
    }
}
