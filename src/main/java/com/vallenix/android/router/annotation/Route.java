package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Paths that open the annotated screen or handler. The route tables under router/route list the
 * same paths; a lower priority value wins where two entries match one path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();

    int priority() default Integer.MAX_VALUE;
}
