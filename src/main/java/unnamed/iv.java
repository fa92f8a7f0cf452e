package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx's DefaultLifecycleObserver under its short name, whose callbacks take the owner as an
 * {@link ov}.
 */
public interface iv extends DefaultLifecycleObserver {

    default void onCreate(@NonNull ov owner) {
    }

    default void onStart(@NonNull ov owner) {
    }

    default void onResume(@NonNull ov owner) {
    }

    default void onPause(@NonNull ov owner) {
    }

    default void onStop(@NonNull ov owner) {
    }

    default void onDestroy(@NonNull ov owner) {
    }

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
        onCreate(ov.of(owner));
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
        onStart(ov.of(owner));
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
        onResume(ov.of(owner));
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
        onPause(ov.of(owner));
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
        onStop(ov.of(owner));
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy(ov.of(owner));
    }
}
