package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Inflates the layout of an owner (activity, fragment, dialog) from its field annotated with
 * {@link com.vallenix.android.viewbinding.ViewBinding}.
 */
public class ViewInflateUtils {

    /**
     * Looks for the annotated field in the owner's class and its superclasses below stopClass,
     * inflates that binding type, stores it in the field and returns its root. Returns null when
     * the owner declares no such field.
     */
    public static View inflate(Object owner, Class<?> stopClass, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Field field = findBindingField(owner.getClass(), stopClass);
        if (field == null) {
            return null;
        }
        try {
            Method inflate = field.getType().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Object binding = inflate.invoke(null, inflater, parent, attachToParent);
            field.setAccessible(true);
            field.set(owner, binding);
            return ((ViewBinding2) binding).getRoot();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + field.getType().getName() + " for " + owner.getClass().getName(), cause);
        }
    }

    public static Field findBindingField(Class<?> cls, Class<?> stopClass) {
        for (Class<?> c = cls; c != null && c != stopClass && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(com.vallenix.android.viewbinding.ViewBinding.class)) {
                    return field;
                }
            }
        }
        return null;
    }
}
