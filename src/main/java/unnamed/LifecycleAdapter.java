/*
 * Forwards each start event to the owner's onStart and ignores stop events.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 始终处于启动状态：传入的对象会立即收到 onStart
 */
public class LifecycleAdapter implements LifecycleObserver {
    @Override
    public void onStartEvent(@NonNull LifecycleOwner owner) {
        owner.onStart();
    }

    @Override
    public void onStopEvent(@NonNull LifecycleOwner owner) {}
}
