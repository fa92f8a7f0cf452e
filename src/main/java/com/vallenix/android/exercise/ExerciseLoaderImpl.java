/*
 * Turns an exercise supplier into the LiveData response that an ExerciseContainer observes, and
 * hands entry-point creation to a factory given at construction. getExercise wraps the supplier's
 * call for the given LoaderContext in an ApiObservable and passes it to postExercise. postExercise
 * subscribes on the io scheduler and posts a BaseRsp when the load ends. createExerciseEntryPoint
 * just forwards to the factory.
 */
package com.vallenix.android.exercise;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseObserver;

import unnamed.ApiObservable;
import unnamed.ApiObservables;
import unnamed.ExerciseEntryPoint;
import unnamed.LoaderContext;
import unnamed.ObservableSupplier;
import unnamed.Schedulers;

/**
 * Loads the exercise from a supplier on the io thread, then makes the entry point with the given
 * factory.
 */
public class ExerciseLoaderImpl implements ExerciseLoader {

    /**
     * A single method, so a constructor caller can pass the entry point's construction as a lambda
     * or method reference.
     */
    public interface EntryPointFactory {
        ExerciseEntryPoint create(Exercise exercise, BaseActivity activity);
    }

    public final ObservableSupplier<Exercise> exerciseSupplier;
    public final EntryPointFactory entryPointFactory;

    public ExerciseLoaderImpl(ObservableSupplier<Exercise> exerciseSupplier, EntryPointFactory entryPointFactory) {
        this.exerciseSupplier = exerciseSupplier;
        this.entryPointFactory = entryPointFactory;
    }

    @Override
    public LiveData<BaseRsp<Exercise>> getExercise(LoaderContext loaderContext) {
        // The supplier is called inside the lambda given to ApiObservables.create, not here, so
        // loaderContext is captured for the load.
        return postExercise(ApiObservables.create(() -> exerciseSupplier.get(loaderContext)));
    }

    /**
     * Runs the load on the io thread and posts its response: code 1 with the exercise, or code 0
     * with the error's text in msg.
     */
    public static LiveData<BaseRsp<Exercise>> postExercise(ApiObservable<Exercise> load) {
        // Returned empty; the response arrives later through postValue, which sets the value on
        // the main thread.
        MutableLiveData<BaseRsp<Exercise>> result = new MutableLiveData<>();
        // One response object, filled by whichever callback runs.
        BaseRsp<Exercise> rsp = new BaseRsp<>();
        load.subscribeOn(Schedulers.io())
                .subscribe(new BaseApiObserver<Exercise>() {
                    @Override
                    public void onFailed(int code, Throwable error) {
                        // The base observer's own failure handling runs before the response is
                        // filled.
                        super.onFailed(code, error);
                        rsp.setCode(0);
                        rsp.setMsg(BaseObserver.errorMessage(code, error));
                        // postValue rather than setValue, because nothing here moves the callback
                        // to the main thread, and setValue throws off it.
                        result.postValue(rsp);
                    }

                    @Override
                    public void onResult(@NonNull Exercise exercise) {
                        // Code 1 marks success; msg stays unset on this path.
                        rsp.setCode(1);
                        rsp.setData(exercise);
                        result.postValue(rsp);
                    }
                });
        return result;
    }

    @Override
    public ExerciseEntryPoint createExerciseEntryPoint(Exercise exercise, BaseActivity activity) {
        return entryPointFactory.create(exercise, activity);
    }
}
