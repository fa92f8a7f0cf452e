/*
 * Handles the response to a save request. A true result reports the saved audio id to callback,
 * with null as the second argument. A false result is ignored, and an error only prints its stack
 * trace.
 */
package com.vallenix.android.setting.base.welcome;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.WelcomeAudioCallback;

public class WelcomeAudioManager$1 extends BaseRspObserver<Boolean> {
    public WelcomeAudioManager$1() {
    }

    @Override
    public void onError(int code, Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onSuccess(@NonNull Boolean aBoolean) {
        if (aBoolean) {
            callback.onAudioSaved(info.getAudioId(), null);
        }
    }

    /**
     * Both callback and info are read in onSuccess, so they must be set before a response arrives.
     */
    public WelcomeAudioCallback callback;
    public SavedAudioInfo info;
}
