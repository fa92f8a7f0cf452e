/*
 * Moves async-run requests onto the Android main thread. runAsync posts a task that, if the engine
 * has not been released by the time it runs, calls invokeAsync on the live or replay engine with
 * the given delay.
 */
package com.vallenix.android.truman.engine;

import android.os.Handler;
import android.os.Looper;

/**
 * Truman 分发器，将异步命令派发到主线程上交给 Engine 执行。
 */
public class CoreDispatcher {
    public final BaseEngine engine;
    public final Handler uiHandler;


    /**
     * 创建分发器。
     *
     * @param engine 引擎
     */
    public CoreDispatcher(BaseEngine engine) {
        this.engine = engine;
        // The Handler is bound to the main looper, so posted tasks run on the UI thread whatever
        // thread calls runAsync.
        this.uiHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * 在主线程上执行异步命令，引擎已释放时忽略。
     */
    public void runAsync(final long delay) {
        // An engine that is neither LiveEngine nor ReplayEngine gets nothing posted.
        if (engine instanceof LiveEngine) {
            uiHandler.post(() -> {
                // The release check runs inside the posted task, so a release that happens between
                // post and run skips the native call.
                if (engine.isRelease()) {
                    return;
                }
                ((LiveEngine) engine).invokeAsync(delay);
            });
        } else if (engine instanceof ReplayEngine) {
            uiHandler.post(() -> {
                // Same late release check as in the live branch.
                if (engine.isRelease()) {
                    return;
                }
                ((ReplayEngine) engine).invokeAsync(delay);
            });
        }
    }
}
