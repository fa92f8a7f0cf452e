/*
 * SLF4J Marker that carries a topic, returned as its name, and a map of string parameters for a
 * log call. It has no child markers: add does nothing, while remove, hasChildren, hasReferences
 * and both contains methods return false. The static create methods build a marker either from a
 * map or from alternating key and value arguments.
 */
package com.vallenix.android.log.logback;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Marker;

public class ExternalMarker implements Marker {
    public String topic;
    public Map<String, String> params;

    public ExternalMarker(String topic) {
        this.topic = topic;
        // A ConcurrentHashMap, so parameters can be added while another thread reads them.
        this.params = new ConcurrentHashMap<>();
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String getName() {
        return topic;
    }

    @Override
    public void add(Marker reference) {

    }

    @Override
    public boolean remove(Marker reference) {
        return false;
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    @Override
    public boolean hasReferences() {
        return false;
    }

    @Override
    public Iterator<Marker> iterator() {
        return null;
    }

    @Override
    public boolean contains(Marker other) {
        return false;
    }

    @Override
    public boolean contains(String name) {
        return false;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Copies only entries whose value is neither null nor empty; a null or empty map gives a
     * marker with no params.
     */
    public static ExternalMarker create(String topic, Map<String, String> params) {
        ExternalMarker e = new ExternalMarker(topic);
        if (ObjectUtils.isEmpty(params)) {
            return e;
        } else {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!ObjectUtils.isEmpty(value)) {
                    e.addParam(key, value);
                }
            }
            return e;
        }
    }

    /**
     * Reads arguments in pairs: ("t", "a", "1", "b") yields {a=1}, and the trailing unpaired "b"
     * is dropped.
     */
    public static ExternalMarker create(String topic, String... keyValues) {
        ExternalMarker e = new ExternalMarker(topic);
        for (int i = 0; i < keyValues.length ; i+=2) {
            if (i + 1 < keyValues.length) {
                e.addParam(keyValues[i], keyValues[i + 1]);
            } else {
                break;
            }
        }
        return e;
    }
}
