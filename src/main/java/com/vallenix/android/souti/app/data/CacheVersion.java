/*
 * Holds, for one course id, a map from short string keys to long version numbers, with named
 * getters and setters for the fixed keys declared below. A missing key reads as version 0, and an
 * empty or null key is dropped on write. The copy constructor, equals and hashCode all work from
 * the same two parts, courseId and the map, so two instances with the same course and entries
 * compare equal and hash alike.
 */
package com.vallenix.android.souti.app.data;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils;

public class CacheVersion extends BaseData {
    public static final String KEY_COLLECT = "c";
    public static final String KEY_ERROR = "e";
    public static final String KEY_GLOBAL = "global";
    public static final String KEY_LAST_ANSWER = "la";
    public static final String KEY_LAST_COMMIT = "lc";
    public static final String KEY_NOTE = "n";
    public static final String KEY_QUIZ_SWITCH = "s";
    public int courseId = 0;
    /**
     * Keys are free-form strings; the KEY_ constants are only the ones with named accessors, and
     * getVersion, setVersion and the copy constructor accept any other key too.
     */
    public Map<String, Long> versionMap = new HashMap<>();

    public CacheVersion() {
    }

    public CacheVersion(int courseId) {
        this();
        this.courseId = courseId;
    }

    /**
     * Copies entry by entry into this object's own fresh map, so later setVersion calls on either
     * instance do not show in the other.
     */
    public CacheVersion(CacheVersion cacheVersion) {
        this();
        this.courseId = cacheVersion.getCourseId();
        for (String key : cacheVersion.keys()) {
            setVersion(key, cacheVersion.getVersion(key));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheVersion)) {
            return false;
        }
        CacheVersion cacheVersion = (CacheVersion) obj;
        if (this.courseId != cacheVersion.courseId) {
            return false;
        }
        Map<String, Long> map = this.versionMap;
        Map<String, Long> map2 = cacheVersion.versionMap;
        return map != null ? map.equals(map2) : map2 == null;
    }

    public long getCollectVersion() {
        return getVersion(KEY_COLLECT);
    }

    public int getCourseId() {
        return this.courseId;
    }

    public long getErrorVersion() {
        return getVersion(KEY_ERROR);
    }

    public long getGlobalVersion() {
        return getVersion(KEY_GLOBAL);
    }

    public long getLastAnswerVersion() {
        return getVersion(KEY_LAST_ANSWER);
    }

    public long getLastCommitVersion() {
        return getVersion(KEY_LAST_COMMIT);
    }

    public long getNoteVersion() {
        return getVersion(KEY_NOTE);
    }

    public long getQuizSwitchVersion() {
        return getVersion(KEY_QUIZ_SWITCH);
    }

    /**
     * Returns 0 both for an absent key and for a key stored as 0, so this value alone cannot tell
     * them apart.
     */
    public long getVersion(String key) {
        Long version = this.versionMap.get(key);
        if (version == null) {
            return 0L;
        }
        return version.longValue();
    }

    /**
     * Returns the live map, not a copy; changes made through it change this object's equality and
     * hash.
     */
    public Map<String, Long> getVersions() {
        return this.versionMap;
    }

    @Override
    public int hashCode() {
        // Example: courseId 3 with an empty map gives 3 * 31 + 0 = 93, since an empty HashMap
        // hashes to 0.
        int i = this.courseId * 31;
        Map<String, Long> map = this.versionMap;
        return i + (map != null ? map.hashCode() : 0);
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(this.versionMap);
    }

    public Set<String> keys() {
        Map<String, Long> map = this.versionMap;
        if (map == null) {
            return null;
        }
        return map.keySet();
    }

    public void setGlobalVersion(long version) {
        setVersion(KEY_GLOBAL, version);
    }

    public void setNoteVersion(long version) {
        setVersion(KEY_NOTE, version);
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so neither is ever stored as a key.
     */
    public void setVersion(String key, long version) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.versionMap.put(key, Long.valueOf(version));
    }
}
