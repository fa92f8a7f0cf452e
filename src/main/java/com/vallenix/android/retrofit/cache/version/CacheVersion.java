/*
 * Holds named version numbers, each a long in a string-keyed map, with fixed keys for global,
 * note, collect, error, last commit, last answer and quiz switch versions. Reading an absent key
 * gives 0, and setVersion ignores an empty or null key. Equality and hash code follow the map
 * contents.
 */
package com.vallenix.android.retrofit.cache.version;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.CollectionUtils;

/**
 * 各种数据的版本.
 */
public class CacheVersion implements Serializable {
    // The value the class had before it declared hashCode, so versions serialized then still read.
    public static final long serialVersionUID = 412464809335737192L;

    public static final String KEY_GLOBAL = "global";

    public static final String KEY_NOTE = "n";

    public static final String KEY_COLLECT = "c";

    public static final String KEY_ERROR = "e";

    public static final String KEY_LAST_COMMIT = "lc";

    public static final String KEY_LAST_ANSWER = "la";

    public static final String KEY_QUIZ_SWITCH = "s";

    public Map<String, Long> versionMap;

    public CacheVersion() {
        versionMap = new HashMap<String, Long>();
    }
    
    /**
     * Copies entry by entry through setVersion, so the new map is independent of the source's map.
     */
    public CacheVersion(CacheVersion cacheVersion) {
        this();
        Set<String> keySet = cacheVersion.keys();
        for (String key : keySet) {
            setVersion(key, cacheVersion.getVersion(key));
        }
    }

    public long getNoteVersion() {
        return getVersion(KEY_NOTE);
    }

    public long getCollectVersion() {
        return getVersion(KEY_COLLECT);
    }

    public long getErrorVersion() {
        return getVersion(KEY_ERROR);
    }

    public long getGlobalVersion() {
        return getVersion(KEY_GLOBAL);
    }

    public long getLastCommitVersion() {
        return getVersion(KEY_LAST_COMMIT);
    }

    public long getLastAnswerVersion() {
        return getVersion(KEY_LAST_ANSWER);
    }

    public long getQuizSwitchVersion() {
        return getVersion(KEY_QUIZ_SWITCH);
    }

    public long getVersion(String key) {
        Long value = versionMap.get(key);
        // A missing key reads as 0, so an absent version and a stored 0 look alike here.
        return value == null ? 0 : value;
    }

    /**
     * Returns the live map, so changes through it alter this object and its equality.
     */
    public Map<String, Long> getVersions() {
        return versionMap;
    }

    public boolean isEmpty() {
        return CollectionUtils.isMapEmpty(versionMap);
    }

    public Set<String> keys() {
        // Null only if versionMap, which is public, was set to null.
        return versionMap == null ? null : versionMap.keySet();
    }

    public void setGlobalVersion(long value) {
        this.setVersion(KEY_GLOBAL, value);
    }

    public void setNoteVersion(long value) {
        this.setVersion(KEY_NOTE, value);
    }

    public void setVersion(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        versionMap.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CacheVersion)) {
            return false;
        }

        CacheVersion that = (CacheVersion) o;
        // Compares stored entries, not read values: {"n": 0} and an empty map both give
        // getNoteVersion 0 but are unequal.
        return Objects.equals(versionMap, that.versionMap);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(versionMap);
    }
}
