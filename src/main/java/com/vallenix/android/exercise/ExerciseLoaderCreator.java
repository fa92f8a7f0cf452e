package com.vallenix.android.exercise;

import java.io.Serializable;

/**
 * Travels in the Intent of an ExerciseContainer (see ExerciseIntentHelper) and makes the loader
 * of the exercise there; every field must be serializable.
 */
public interface ExerciseLoaderCreator extends Serializable {
    ExerciseLoader create();
}
