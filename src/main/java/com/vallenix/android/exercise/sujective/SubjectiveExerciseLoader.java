/*
 * Loads a subjective exercise together with its unified solutions and later builds the screen's
 * entry point from both. getExercise fetches the exercise, uses it to load the UniSolutions, keeps
 * them in a field and then passes the exercise on as LiveData. createExerciseEntryPoint reads that
 * field, so it must run after getExercise has delivered, or it passes null. Entry point creation
 * is delegated to an EntryPointCreator, by default one that builds a timed subjective entry point.
 */
package com.vallenix.android.exercise.sujective;

import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderImpl;
import com.vallenix.android.exercise.timer.TimerCreator;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.retrofit.data.BaseRsp;

import unnamed.AnswerLookup;
import unnamed.ApiObservables;
import unnamed.DialogModule;
import unnamed.ExerciseEntryPoint;
import unnamed.ExerciseTimer;
import unnamed.LoaderContext;
import unnamed.ObservableSupplier;
import unnamed.ResourceLoader2;
import unnamed.SpecialExercises;
import unnamed.SubjectiveEntryPoint;
import unnamed.SubjectiveEntryPoints;
import unnamed.UniSolutionsLoader;
import unnamed.UniSolutionsProvider;

public class SubjectiveExerciseLoader implements ExerciseLoader {

    public static final long serialVersionUID = -5007526236123206513L;

    public final ObservableSupplier<Exercise> exerciseRetainDataSupplier;
    public final AnswerLookup<Exercise, ResourceLoader2<UniSolutions>> solutionsRetainDataSupplierProvider;
    public final EntryPointCreator exerciseEntryPointCreator;
    /**
     * Set by getExercise and read by createExerciseEntryPoint; it is null until the exercise has
     * loaded.
     */
    public UniSolutions uniSolutions;

    public SubjectiveExerciseLoader(String tiCourse, TimerParam timerParam, ResourceLoader2<Exercise> delegate) {
        // The convenience constructor loads solutions with a new UniSolutionsLoader for each
        // exercise and uses DefaultEntryPointCreator with the same course and timer parameters.
        this(delegate, (exercise) -> new UniSolutionsLoader(tiCourse, exercise), new DefaultEntryPointCreator(tiCourse, timerParam));
    }

    public SubjectiveExerciseLoader(ObservableSupplier<Exercise> exerciseRetainDataSupplier, AnswerLookup<Exercise, ResourceLoader2<UniSolutions>> solutionsRetainDataSupplierProvider, EntryPointCreator exerciseEntryPointCreator) {
        this.exerciseRetainDataSupplier = exerciseRetainDataSupplier;
        this.solutionsRetainDataSupplierProvider = solutionsRetainDataSupplierProvider;
        this.exerciseEntryPointCreator = exerciseEntryPointCreator;
    }

    @Override
    public LiveData<BaseRsp<Exercise>> getExercise(LoaderContext dataContext) {
        // The exercise supplier's get runs inside the emitter, and flatMap chains the solution
        // load after it, so solutions are fetched only once an exercise has been obtained.
        return ExerciseLoaderImpl.postExercise(ApiObservables.<Exercise>create((emitter) -> emitter.onSuccess(exerciseRetainDataSupplier.get(dataContext)))
                .flatMap(exercise -> {
                    uniSolutions = solutionsRetainDataSupplierProvider.apply(exercise).get(dataContext);
                    return ApiObservables.just(exercise);
                }));
    }

    @Override
    public ExerciseEntryPoint createExerciseEntryPoint(Exercise exercise, BaseActivity activity) {
        return exerciseEntryPointCreator.createEntryPoint(exercise, uniSolutions, activity);
    }

    public interface EntryPointCreator {
        ExerciseEntryPoint createEntryPoint(Exercise exercise, UniSolutions uniSolutions, BaseActivity activity);
    }

    public static class DefaultEntryPointCreator implements EntryPointCreator {
        public final String tiCourse;
        public final TimerParam timerParam;

        public DefaultEntryPointCreator(String tiCourse, TimerParam timerParam) {
            this.tiCourse = tiCourse;
            this.timerParam = timerParam;
        }

        @Override
        public ExerciseEntryPoint createEntryPoint(Exercise exercise, UniSolutions uniSolutions, BaseActivity activity) {
            // Special exercises get their own entry point keyed by exercise id, and no timer or
            // solution provider is created for them.
            if (SpecialExercises.isSpecial(exercise)) {
                return new SpecialExercises.EntryPoint(activity, exercise.getId());
            }

            // The timer is tied to the activity lifecycle, and the same instance goes into the
            // builder together with timerParam.
            ExerciseTimer timer = new TimerCreator(exercise, timerParam).createTimer(activity.getLifecycle());

            SubjectiveEntryPoint.Builder builder = SubjectiveEntryPoints.builder();
            builder.activity(new DialogModule(activity));
            builder.exercise(exercise);
            builder.tiCourse(tiCourse);
            builder.timer(timer);
            builder.timerParam(timerParam);
            builder.solutions(new UniSolutionsProvider(uniSolutions));
            return builder.build();
        }
    }
}
