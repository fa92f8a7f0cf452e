/*
 * Lifecycle observer that removes a ConfigManager registration when its owner is destroyed. Every
 * other lifecycle callback is forwarded, with this observer and the owner, to LessonEventHandlers.
 */
package com.vallenix.android.business.upgrade;

import androidx.annotation.NonNull;

import unnamed.ConfigManager;
import unnamed.LessonEventHandlers;
import unnamed.LifecycleObserver;
import unnamed.MarkRenderer;

public class UpgradeRedDotManager$UpgradeRedDotProducer$1 implements LifecycleObserver {
    /**
     * Must be assigned before onDestroy runs, because onDestroy reads registration.data without a
     * null check.
     */
    public ConfigManager.ConfigHolder registration;

    @Override
    public void onDestroy(@NonNull MarkRenderer owner) {
        // Tying removal to onDestroy means the registered entry is dropped when the owner ends.
        ConfigManager.getInstance().remove(registration.data);
    }

    // The remaining callbacks fall back to the default handlers.
    @Override
    public void onCreate(@NonNull MarkRenderer owner) {
        LessonEventHandlers.onCreate(this, owner);
    }

    @Override
    public void onPause(@NonNull MarkRenderer owner) {
        LessonEventHandlers.onPause(this, owner);
    }

    @Override
    public void onResume(@NonNull MarkRenderer owner) {
        LessonEventHandlers.onResume(this, owner);
    }

    @Override
    public void onStart(@NonNull MarkRenderer owner) {
        LessonEventHandlers.onStart(this, owner);
    }

    @Override
    public void onStop(@NonNull MarkRenderer owner) {
        LessonEventHandlers.onStop(this, owner);
    }
}
