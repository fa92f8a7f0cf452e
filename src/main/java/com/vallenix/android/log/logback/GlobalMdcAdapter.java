/*
 * Process-wide MDC store: every thread reads and writes the same ConcurrentHashMap, so a value put
 * from one thread is visible to log calls from all others.
 */
package com.vallenix.android.log.logback;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.spi.MDCAdapter;

public class GlobalMdcAdapter implements MDCAdapter {
    public Map<String, String> map;

    public GlobalMdcAdapter() {
        this.map = new ConcurrentHashMap<>();
    }

    @Override
    public void put(final String key, final String value) {
        map.put(key, value);
    }

    @Override
    public String get(final String key) {
        return this.map.get(key);
    }

    @Override
    public void remove(final String key) {
        this.map.remove(key);
    }


    public void clear() {
        this.map.clear();
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        // Returns a HashMap snapshot, so later changes on either side don't affect the other.
        return new HashMap<>(this.map);
    }

    /**
     * Replaces the whole context; a null or empty map leaves it cleared.
     */
    public void setContextMap(Map<String, String> contextMap) {
        this.map.clear();
        if (ObjectUtils.isEmpty(contextMap)) {
            return;
        }
        this.map.putAll(contextMap);
    }
}
