package com.vallenix.android.exercise.sujective;

import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.objective.solution.ExerciseSolutionIndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ExerciseEntryPoint;
import unnamed.ExerciseMode;
import unnamed.ExerciseModeSource;
import unnamed.ExerciseRequest;
import unnamed.ExerciseSolutionComponent;
import unnamed.ExerciseSolutionComponentSpec;
import unnamed.ExerciseTypeResolver;
import unnamed.ResourceLoader2;
import unnamed.SmartpenPageApi;
import unnamed.SolutionComponent;
import unnamed.SolutionComponentSpec;
import unnamed.UniSolutionsRequest;
import unnamed.UniSolutionsSource;
import unnamed.UserExerciseState;
import unnamed.jo8;
import unnamed.sv8;
import unnamed.uv;

public class SubjectiveSolutionLoader implements ExerciseLoader {

    public final SolutionParams params;
    public final ExerciseDependencySupplier<UserExerciseState> userExerciseStateSupplier;
    public final ExerciseDependencySupplier<UniSolutions> uniSolutionsSupplier;
    public final ExerciseEntryPointCreator exerciseEntryPointCreator;

    public UniSolutions uniSolutions;
    public UserExerciseState userExerciseState;

    public final ResourceLoader2<Exercise> exerciseRetainDataSupplier;

    public SubjectiveSolutionLoader(
            SolutionParams params,
            ResourceLoader2<Exercise> exerciseRetainDataSupplier,
            ExerciseTypeResolver exerciseTypeResolver,
            ExerciseDependencySupplier<UserExerciseState> userExerciseStateSupplier
    ) {
        // The default UniSolutions supplier issues a UniSolutionsRequest per exercise on the
        // course in params, and entry points come from DefaultEntryPointCreator.
        this(params, exerciseRetainDataSupplier, userExerciseStateSupplier,
                (exercise, request) -> new UniSolutionsRequest(params.tiCourse, exercise).get(request),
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

    @Override
    public ExerciseEntryPoint createExerciseEntryPoint(
            Exercise exercise, BaseActivity baseActivity
    ) {
        //noinspection ConstantConditions
        return exerciseEntryPointCreator.createEntryPoint(exercise, userExerciseState, uniSolutions, baseActivity);
    }

    @Override
    public LiveData<BaseRsp<Exercise>> getExercise(ExerciseRequest exerciseRequest) {
        uv<BaseRsp<Exercise>> liveData = new uv<>();
        BaseRsp<Exercise> response = new BaseRsp<>();
        // The retained-data lookup, both supplier calls and the page-area fetch all run inside
        // this chain, so none of them blocks the caller; all run before the observer hears
        // success, so createExerciseEntryPoint sees filled fields only after a code-1 response.
        jo8.d(emitter -> emitter.onSuccess(exerciseRetainDataSupplier.get(exerciseRequest)))
                .e(exercise -> {
                    uniSolutions = uniSolutionsSupplier.supply(exercise, exerciseRequest);
                    userExerciseState = userExerciseStateSupplier.supply(exercise, exerciseRequest);
                    if (exercise.isSupportOldSmartpenDesign()) {
                        // Page areas are loaded only for exercises flagged for the old smartpen
                        // design; otherwise userExerciseState keeps whatever page areas it already
                        // had, and DefaultEntryPointCreator passes those on.
                        ResourceLoader2<List<PageAreaInfo>> pageAreaInfosLoader = new ResourceLoader2<>(
                                PageAreaInfo.class.getName(),
                                () -> (List<PageAreaInfo>) ((BaseRsp) SmartpenPageApi.create(params.tiCourse, 0)
                                        .getPageAreaInfos(exercise.sheet.id)
                                        .blockingSingle())
                                        .getData()
                        );
                        // The lookup goes through ResourceLoader2 keyed by the PageAreaInfo class
                        // name, so it can be reused for the same request instead of calling the
                        // smartpen API again.
                        List<PageAreaInfo> pageAreas = pageAreaInfosLoader.get(exerciseRequest);
                        // Page areas travel on userExerciseState because ExerciseEntryPointCreator
                        // has no page-area parameter; DefaultEntryPointCreator reads them back
                        // from there.
                        userExerciseState.setPageAreas(pageAreas);
                    }
                    return jo8.f(exercise);
                })
                .l(sv8.b())
                .a(new BaseApiObserver<Exercise>() {
                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        super.onFailed(code, throwable);
                        // Failure is reported as code 0 with a readable message rather than an
                        // error signal, so observers of the LiveData must check the code before
                        // reading data.
                        response.setCode(0);
                        response.setMsg(BaseObserver.getErrorMessage(code, throwable));
                        liveData.m(response);
                    }

                    @Override
                    public void onSucceed(Exercise exercise) {
                        response.setCode(1);
                        response.setData(exercise);
                        liveData.m(response);
                    }
                });
        return liveData;
    }

    /**
     * Objective modes get an ExerciseSolutionComponent with its own index manager and timer but
     * neither uniSolutions nor pageAreas; every other mode gets a SolutionComponent that carries
     * both along with the resolved mode.
     */
    public static ExerciseEntryPoint getExerciseEntryPoint(
            SolutionParams params, ExerciseTypeResolver exerciseTypeResolver,
            Exercise exercise, UserExerciseState userExerciseState, List<PageAreaInfo> pageAreas, UniSolutions uniSolutions,
            BaseActivity baseActivity
    ) {
        ExerciseMode exerciseMode = exerciseTypeResolver.resolve(exercise);

        if (exerciseMode.isObjective()) {
            ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec builder = ExerciseSolutionComponent.builder();
            builder.solutionParams(params);
            builder.exercise(exercise);
            builder.timerParam(new TimerParam());
            builder.tiCourse(params.tiCourse);
            builder.activityHolder(new ActivityHolder(baseActivity));
            builder.indexManager(new ExerciseSolutionIndexManager(params.tiCourse, params.exerciseId, params.onlyError, params.index));
            // The objective component is built with no solution source.
            builder.solutionSource(null);
            builder.userExerciseState(userExerciseState);
            return builder.build();
        } else {
            SolutionComponentSpec.SolutionComponentBuilderSpec builder = SolutionComponent.builder();
            builder.activityHolder(new ActivityHolder(baseActivity));
            builder.exercise(exercise);
            builder.exerciseModeSource(new ExerciseModeSource(exerciseMode));
            builder.solutionParams(params);
            builder.tiCourse(params.tiCourse);
            builder.uniSolutionsSource(new UniSolutionsSource(uniSolutions));
            builder.userExerciseState(userExerciseState);
            builder.pageAreas(pageAreas);
            return builder.build();
        }
    }

    public static final long serialVersionUID = 7931446311359536053L;

    /**
     * Default creator that resolves the exercise mode and delegates to getExerciseEntryPoint,
     * taking page areas from userExerciseState, which therefore must not be null.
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
            return SubjectiveSolutionLoader.getExerciseEntryPoint(
                    params, exerciseTypeResolver, exercise, userExerciseState, userExerciseState.getPageAreas(), uniSolutions, baseActivity
            );
        }
    }



    /**
     * Produces a per-exercise dependency; getExercise calls it off the caller's thread, after the
     * exercise itself has been obtained.
     */
    public interface ExerciseDependencySupplier<T> {
        T supply(Exercise exercise, ExerciseRequest request);
    }
    
    public interface ExerciseEntryPointCreator {
        ExerciseEntryPoint createEntryPoint(
                Exercise exercise, UserExerciseState userExerciseState, UniSolutions uniSolutions, BaseActivity baseActivity
        );
    }
}
