/*
 * Robolectric shadow that passes each ReplayEngine method listed here straight to one
 * ReplayEngineNative object, so registered handlers get their events from it and every int result
 * is its own return value.
 */
package com.vallenix.android.truman.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Hands ReplayEngine's native methods to the stand-in of the native replay engine (stubs/java). */
@Implements(ReplayEngine.class)
public class ShadowReplayEngine {
    /**
     * Robolectric makes one shadow per ReplayEngine, so each engine drives its own native object
     * and keeps its own callbacks.
     */
    private final ReplayEngineNative room = new ReplayEngineNative();

    @Implementation
    protected void registerCallback(CallbackHandler callbackHandler, int flags) {
        // The flags argument is dropped here; only the handler reaches the native object.
        room.registerCallback(callbackHandler);
    }

    @Implementation
    protected void registerStorageCallback(StorageCallback storageCallback) {
        room.registerStorageCallback(storageCallback);
    }

    @Implementation
    protected int openMedia(String url) {
        return room.openMedia(url);
    }

    @Implementation
    protected int play() {
        return room.play();
    }

    @Implementation
    protected int seek(int position) {
        return room.seek(position);
    }

    @Implementation
    protected int pause() {
        return room.pause();
    }

    @Implementation
    protected int getPlayProgress() {
        return room.getPlayProgress();
    }

    @Implementation
    protected int setSpeed(float playBackSpeed) {
        return room.setSpeed(playBackSpeed);
    }
}
