package com.vallenix.android.exercise.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps resources of a screen (such as temporary files) and closes them all when the screen is
 * destroyed.
 */
public class ResourceCleaner {
    public final List<Closeable> resources = new ArrayList<>();

    public ResourceCleaner(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    public synchronized void add(@NonNull Closeable resource) {
        resources.add(resource);
    }

    public synchronized void release() {
        for (Closeable resource : resources) {
            try {
                resource.close();
            } catch (IOException e) {
                // the next one is still closed
            }
        }
        resources.clear();
    }
}
