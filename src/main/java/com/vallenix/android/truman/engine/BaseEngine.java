/*
 * Common base for the live and replay engines. It holds the CallbackHandler that listener
 * registration and room-info lookups go through. release runs at most once: it releases the
 * handler, calls the subclass's dispose, and only then sets the public flag that isRelease
 * reports.
 */
package com.vallenix.android.truman.engine;

import com.vallenix.android.truman.common.data.RoomInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseEngine {
    public static int SPEECH_LEVEL_MAX = 10;
    public CallbackHandler callbackHandler;

    /**
     * Set only after dispose returns, so isRelease stays false while release is still in progress.
     * CoreDispatcher checks this flag before running posted work.
     */
    public final AtomicBoolean release = new AtomicBoolean(false);
    private final AtomicBoolean releasing = new AtomicBoolean(false);

    public void release() {
        // compareAndSet lets only the first caller through. Later or concurrent calls return at
        // once, even if the first release has not finished.
        if (!releasing.compareAndSet(false, true)) {
            return;
        }
        if (callbackHandler != null) {
            callbackHandler.release();
        }
        dispose();
        release.set(true);
    }

    public abstract void dispose();

    public boolean isRelease() {
        return release.get();
    }

    public void setCallback(CallbackHandler handler) {
        this.callbackHandler = handler;
    }

    public CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    /**
     * callbackHandler is dereferenced without a null check, unlike the listener methods, so
     * setCallback must have been called first.
     */
    public RoomInfo getRoomInfo() {
        return callbackHandler.getRoomInfo();
    }

    public abstract int getSpeechOutputLevel(int id);

    public void addCallbackListener(CallbackListener listener) {
        if (callbackHandler != null) {
            callbackHandler.addCallbackListener(listener);
        }
    }

    public void removeCallbackListener(CallbackListener listener) {
        if (callbackHandler != null) {
            callbackHandler.removeCallbackListener(listener);
        }
    }
}
