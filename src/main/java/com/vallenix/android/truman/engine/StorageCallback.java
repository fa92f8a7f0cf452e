/*
 * Callback the engine uses to fetch a String for a file name.
 */
package com.vallenix.android.truman.engine;

public interface StorageCallback {
    String get(String fileName);
}
