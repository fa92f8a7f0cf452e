package com.vallenix.android.exercise;

import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.retrofit.data.BaseRsp;

import unnamed.ExerciseEntryPoint;
import unnamed.LoaderContext;

/**
 * Loads the exercise of an ExerciseContainer and, once it has loaded, makes what the container
 * shows for it.
 */
public interface ExerciseLoader {

    /**
     * Code 1 with the exercise when it loaded; code 0 with the error text when it did not.
     */
    LiveData<BaseRsp<Exercise>> getExercise(LoaderContext loaderContext);

    ExerciseEntryPoint createExerciseEntryPoint(Exercise exercise, BaseActivity activity);
}
