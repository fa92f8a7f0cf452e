/*
 * Fills fields of a holder object with views found by the id in each field's ViewId annotation,
 * searching an activity, a dialog or a view. The three public overloads all route to one
 * reflective loop.
 */
package com.vallenix.android.common.annotation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Field;

import unnamed.FieldUtils;

public class Injector {
    /**
     * Any checked reflection failure is rethrown wrapped in a RuntimeException.
     */
    public static void inject(Object viewHolder, Activity view) {
        try {
            injectView(viewHolder, view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void inject(Object viewHolder, Dialog view) {
        try {
            injectView(viewHolder, view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void inject(Object viewHolder, View view) {
        try {
            injectView(viewHolder, view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void injectView(Object viewHolder, Object view) throws Exception {
        final Field[] fields = FieldUtils.getAllFields(viewHolder.getClass());
        for (Field field : fields) {
            final ViewId viewId = field.getAnnotation(ViewId.class);
            // Fields without ViewId are left alone.
            if (viewId == null) {
                continue;
            }

            View valueView = null;
            if (view instanceof Activity) {
                valueView = ((Activity) view).findViewById(viewId.value());
            } else if (view instanceof View) {
                valueView = ((View) view).findViewById(viewId.value());
            } else if (view instanceof Dialog) {
                valueView = ((Dialog) view).findViewById(viewId.value());
            }

            // An id that is not found leaves the field's current value unchanged; setAccessible
            // lets private fields be written, and a field whose type cannot hold the view makes
            // set throw, which inject wraps.
            if (valueView != null) {
                field.setAccessible(true);
                field.set(viewHolder, valueView);
            }
        }
    }
}
