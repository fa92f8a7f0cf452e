package com.vallenix.android.module.kaoyan.english.scan;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs a task on the main thread after what is queued there now; the task's result tells whether
 * it did its work.
 */
public class TaskRunner {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Function0<Boolean> task) {
        MAIN.post(task::invoke);
    }
}
