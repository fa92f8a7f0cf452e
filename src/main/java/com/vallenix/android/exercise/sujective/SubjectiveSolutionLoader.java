/*
 * Loads an exercise for a solution screen together with its answers and the user's state, then
 * builds the screen's entry point from them. getExercise gets the exercise from the retain-data
 * loader and, in the same chain, calls both suppliers and keeps their results in mutable fields.
 * For exercises that support the old smartpen design, it also fetches page area info and attaches
 * it to the user state. createExerciseEntryPoint reads those fields, so it depends on getExercise
 * having run first. The default creator delegates to the static getExerciseEntryPoint, which
 * builds either an objective or a subjective component.
 */
package com.vallenix.android.exercise.sujective;

import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderImpl;
import com.vallenix.android.exercise.objective.solution.ExerciseSolutionIndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import unnamed.ApiFactory;
import unnamed.ApiObservables;
import unnamed.ApiUrls;
import unnamed.DialogModule;
import unnamed.ExerciseEntryPoint;
import unnamed.ExerciseSolutionComponent;
import unnamed.ExerciseSolutionComponentSpec;
import unnamed.ExerciseTypeResolver;
import unnamed.LoaderContext;
import unnamed.ManualPageInfoApi;
import unnamed.ResourceLoader2;
import unnamed.SolutionComponent;
import unnamed.SolutionMode;
import unnamed.UniSolutionsLoader;
import unnamed.UniSolutionsProvider;
import unnamed.UserExerciseState;

public class SubjectiveSolutionLoader implements ExerciseLoader {

    public final SolutionParams params;
    public final ExerciseDependencySupplier<UserExerciseState> userExerciseStateSupplier;
    public final ExerciseDependencySupplier<UniSolutions> uniSolutionsSupplier;
    public final ExerciseEntryPointCreator exerciseEntryPointCreator;

    /**
     * Both fields stay null until the getExercise chain runs, and each later run overwrites them.
     */
    public UniSolutions uniSolutions;
    public UserExerciseState userExerciseState;

    public final ResourceLoader2<Exercise> exerciseRetainDataSupplier;

    public SubjectiveSolutionLoader(
            SolutionParams params,
            ResourceLoader2<Exercise> exerciseRetainDataSupplier,
            ExerciseTypeResolver exerciseTypeResolver,
            ExerciseDependencySupplier<UserExerciseState> userExerciseStateSupplier
    ) {
        // Convenience wiring: unified solutions come from a UniSolutionsLoader for the course and
        // exercise, and entry points come from DefaultEntryPointCreator using the given resolver.
        this(params, exerciseRetainDataSupplier, userExerciseStateSupplier,
                (exercise, request) -> new UniSolutionsLoader(params.tiCourse, exercise).get(request),
                new DefaultEntryPointCreator(params, exerciseTypeResolver)
        );
    }

    public SubjectiveSolutionLoader(
            SolutionParams params, ResourceLoader2<Exercise> exerciseRetainDataSupplier,
            ExerciseDependencySupplier<UserExerciseState> userExerciseStateSupplier,
            ExerciseDependencySupplier<UniSolutions> uniSolutionsSupplier,
            ExerciseEntryPointCreator exerciseEntryPointCreator
    ) {
        this.params = params;
        this.exerciseRetainDataSupplier = exerciseRetainDataSupplier;
        this.userExerciseStateSupplier = userExerciseStateSupplier;
        this.uniSolutionsSupplier = uniSolutionsSupplier;
        this.exerciseEntryPointCreator = exerciseEntryPointCreator;
    }

    /**
     * The exercise argument is passed on, but the state and solutions are whatever the last
     * getExercise stored, not values tied to this argument.
     */
    @Override
    public ExerciseEntryPoint createExerciseEntryPoint(
            Exercise exercise, BaseActivity baseActivity
    ) {
        //noinspection ConstantConditions
        return exerciseEntryPointCreator.createEntryPoint(exercise, userExerciseState, uniSolutions, baseActivity);
    }

    @Override
    public LiveData<BaseRsp<Exercise>> getExercise(LoaderContext exerciseRequest) {
        // The retain-data lookup runs inside the single so that all following steps happen within
        // the chain handed to ExerciseLoaderImpl.postExercise.
        return ExerciseLoaderImpl.postExercise(ApiObservables.<Exercise>create((emitter) -> emitter.onSuccess(exerciseRetainDataSupplier.get(exerciseRequest)))
                .flatMap(exercise -> {
                    uniSolutions = uniSolutionsSupplier.supply(exercise, exerciseRequest);
                    // This must run before the smartpen branch, because setPageAreas below writes
                    // into this state object.
                    userExerciseState = userExerciseStateSupplier.supply(exercise, exerciseRequest);
                    if (exercise.isSupportOldSmartpenDesign()) {
                        // Cached under the PageAreaInfo class name; blockingSingle holds the
                        // thread running this chain until the manual page API answers, and getData
                        // unwraps the response body.
                        ResourceLoader2<List<PageAreaInfo>> pageAreaInfosLoader = new ResourceLoader2<>(
                                PageAreaInfo.class.getName(),
                                () -> ApiFactory.getInstance().create(ApiUrls.getBaseUrl(params.tiCourse), ManualPageInfoApi.class)
                                        .getManualPageInfo(exercise.sheet.id)
                                        .blockingSingle()
                                        .getData()
                        );
                        List<PageAreaInfo> pageAreas = pageAreaInfosLoader.get(exerciseRequest);
                        userExerciseState.setPageAreas(pageAreas);
                    }
                    // The exercise is emitted unchanged; the loaded dependencies reach callers
                    // only through the fields.
                    return ApiObservables.just(exercise);
                }));
    }

    public static ExerciseEntryPoint getExerciseEntryPoint(
            SolutionParams params, ExerciseTypeResolver exerciseTypeResolver,
            Exercise exercise, UserExerciseState userExerciseState, List<PageAreaInfo> pageAreas, UniSolutions uniSolutions,
            BaseActivity baseActivity
    ) {
        // The resolved mode chooses between the two component builds below.
        SolutionMode exerciseMode = exerciseTypeResolver.resolve(exercise);

        if (exerciseMode.isObjective()) {
            // The objective build uses the user state as the solution config and a null view
            // factory; it does not use pageAreas or uniSolutions.
            ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec builder = ExerciseSolutionComponent.builder();
            builder.solutionParams(params);
            builder.exercise(exercise);
            builder.timer(new TimerParam());
            builder.sessionKey(params.tiCourse);
            builder.appComponent(new DialogModule(baseActivity));
            // The index manager is seeded from the course, exercise id, only-error flag and
            // starting index in params.
            builder.indexManager(new ExerciseSolutionIndexManager(params.tiCourse, params.exerciseId, params.onlyError, params.index));
            builder.viewFactory(null);
            builder.solutionConfig(userExerciseState);
            return builder.build();
        } else {
            // The subjective build wraps the solutions in a provider, uses the user state as the
            // answer provider and passes the resolved mode through.
            SolutionComponent.Builder builder = SolutionComponent.builder();
            builder.dialogModule(new DialogModule(baseActivity));
            builder.exercise(exercise);
            builder.mode(exerciseMode);
            builder.solutionParams(params);
            builder.tiCourse(params.tiCourse);
            builder.solutions(new UniSolutionsProvider(uniSolutions));
            builder.answerProvider(userExerciseState);
            builder.pageAreas(pageAreas);
            return builder.build();
        }
    }

    public static final long serialVersionUID = 7931446311359536053L;

    /**
     * Holds params and the resolver so the entry point can be built later from loaded data alone.
     */
    public static class DefaultEntryPointCreator implements ExerciseEntryPointCreator {
        public final SolutionParams params;
        public final ExerciseTypeResolver exerciseTypeResolver;

        public DefaultEntryPointCreator(
                SolutionParams params,
                ExerciseTypeResolver exerciseTypeResolver
        ) {
            this.params = params;
            this.exerciseTypeResolver = exerciseTypeResolver;
        }

        @Override
        public ExerciseEntryPoint createEntryPoint(
                Exercise exercise,
                UserExerciseState userExerciseState,
                UniSolutions uniSolutions,
                BaseActivity baseActivity
        ) {
            // Page areas are read from the user state, where getExercise stores them for smartpen
            // exercises.
            return SubjectiveSolutionLoader.getExerciseEntryPoint(
                    params, exerciseTypeResolver, exercise, userExerciseState, userExerciseState.getPageAreas(), uniSolutions, baseActivity
            );
        }
    }



    /**
     * Called once per getExercise run with the fetched exercise and the same request context.
     */
    public interface ExerciseDependencySupplier<T> {
        T supply(Exercise exercise, LoaderContext request);
    }
    
    /**
     * Pluggable step that turns the loaded exercise and its dependencies into an entry point; the
     * second constructor accepts a replacement.
     */
    public interface ExerciseEntryPointCreator {
        ExerciseEntryPoint createEntryPoint(
                Exercise exercise, UserExerciseState userExerciseState, UniSolutions uniSolutions, BaseActivity baseActivity
        );
    }
}
