package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * androidx's LifecycleObserver under the name the app's observers implement: at each event of the
 * lifecycle it is added to, it calls the observer's public methods marked {@link OnLifecycleEvent}
 * (or androidx's own) with that event or ON_ANY, with no argument, the owner, or the owner and the
 * event.
 */
public interface LifecycleObserver extends LifecycleEventObserver {

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        for (Method method : getClass().getMethods()) {
            Lifecycle.Event on = eventOf(method);
            if (on == null || (on != event && on != Lifecycle.Event.ON_ANY)) {
                continue;
            }
            int count = method.getParameterCount();
            Object[] args = count == 0 ? new Object[0] : count == 1 ? new Object[]{source} : new Object[]{source, event};
            try {
                method.invoke(this, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
        }
    }

    static Lifecycle.Event eventOf(Method method) {
        OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
        if (on != null) {
            return on.value();
        }
        androidx.lifecycle.OnLifecycleEvent androidxOn = method.getAnnotation(androidx.lifecycle.OnLifecycleEvent.class);
        return androidxOn != null ? androidxOn.value() : null;
    }
}
