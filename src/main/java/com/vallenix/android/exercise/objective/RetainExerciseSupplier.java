/*
 * Turns a subclass's doGet into an ObservableSupplier of Exercise by wrapping it in a
 * ResourceLoader2 with the Exercise class and resolving it against the given LoaderContext.
 * Subclass fields must be serializable because the supplier is.
 */
package com.vallenix.android.exercise.objective;

import com.vallenix.android.business.question.data.Exercise;

import java.io.Serializable;

import unnamed.LoaderContext;
import unnamed.ObservableSupplier;
import unnamed.ResourceLoader2;

public abstract class RetainExerciseSupplier implements Serializable, ObservableSupplier<Exercise> {

    private static final long serialVersionUID = 4718323077940702780L;

    @Override
    public Exercise get(LoaderContext loaderContext) {
        return new ResourceLoader2<>(
                Exercise.class,
                this::doGet
        ).get(loaderContext);
    }

    /**
     * 真正获取一个Exercise的逻辑
     */
    public abstract Exercise doGet();
}
