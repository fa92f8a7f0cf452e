/*
 * Opens a read-only solution view of a shenlun paper. handle copies the bundle into an
 * ExerciseContainer intent and attaches a loader creator, from which the container builds a
 * SubjectiveSolutionLoader. PaperExerciseSupplier supplies the exercise as a skeleton built from
 * paperId, and it names the sheet from the first solution's source when the name is empty.
 * Solutions load per exercise through UniSolutionsLoader. The solution component is built with a
 * mode that is neither editable nor submittable.
 */
package com.vallenix.android.exercise.sujective.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderCreator;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.sujective.SubjectiveSolutionLoader;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.CashierRequestHandler;
import unnamed.CollectionUtils;
import unnamed.DialogModule;
import unnamed.DialogRequestHelper;
import unnamed.ExerciseIntentHelper;
import unnamed.LoaderContext;
import unnamed.RequestCallback;
import unnamed.RequestContext;
import unnamed.ResourceLoader2;
import unnamed.RouteRequest;
import unnamed.SolutionComponent;
import unnamed.SolutionMode;
import unnamed.UniSolutionsLoader;
import unnamed.UniSolutionsProvider;
import unnamed.UserExerciseState;

/**
 * Serves both a fixed solution path and a paper path. The priority value ranks this handler
 * against other routes.
 */
@Route(priority = 1, value = {"/shenlun/solution",
        "/shenlun/history/paper/{paperId}"})
public class HistoryPaperReadOnlyRouter implements CashierRequestHandler {

    // Filled by the router from the request parameter of the same name before handle runs.
    @RequestParam
    private long paperId;

    @Override
    public boolean handle(Context context, RequestContext mutableRequest, RouteRequest request, Bundle bundle, RequestCallback callback) {
        SolutionParams solutionParams = new SolutionParams(bundle);
        // Forces the course to shenlun, whatever the bundle holds.
        solutionParams.tiCourse = "shenlun";
        Intent solutionIntent = new Intent(context, ExerciseContainer.class);
        solutionIntent.putExtras(bundle);
        // The intent carries the creator rather than a loader. It holds only params and paperId.
        ExerciseIntentHelper.putLoaderCreator(solutionIntent, new SubjectExerciseLoaderCreator(solutionParams, paperId));
        // Keeps the caller's request code and converts launch options to a bundle when present.
        mutableRequest.startActivity(solutionIntent, request.getRequestCode(), request.getOptions() != null ? request.getOptions().toBundle() : null);
        return true;
    }

    @Deprecated
    @Override
    public boolean handleLegacy(Context context, RouteRequest request, RequestCallback requestCallback) {
        // 为使基类生效
        return DialogRequestHelper.handleRequest(HistoryPaperReadOnlyRouter.this, context, request, requestCallback);
    }

    // Its state is only params and paperId. The loader and its lambdas are made fresh on each
    // create call.
    private static class SubjectExerciseLoaderCreator implements ExerciseLoaderCreator {


        private final long paperId;
        private final SolutionParams params;
        private static final long serialVersionUID = 7410420404924835652L;

        public SubjectExerciseLoaderCreator(SolutionParams params, long paperId) {
            this.params = params;
            this.paperId = paperId;
        }

        @Override
        public ExerciseLoader create() {
            // Answers come from an empty default repository. Solutions are loaded per exercise
            // through UniSolutionsLoader.
            return new SubjectiveSolutionLoader(
                    params,
                    new PaperExerciseSupplier(params.tiCourse, paperId),
                    (exercise, mutableRequest) -> new UserExerciseState(exercise, null),
                    (exercise, mutableRequest) ->
                            new UniSolutionsLoader(params.tiCourse, exercise).get(mutableRequest),
                    (exercise, answerRepository, uniSolutions, activity) -> {
                        SolutionComponent.Builder builder = SolutionComponent.builder();
                        // Each component gets its own dialog module bound to the activity it is
                        // built for.
                        builder.dialogModule(new DialogModule(activity));
                        builder.exercise(exercise);
                        SolutionMode mode = new SolutionMode(params.tiCourse, exercise);
                        // With both flags off, answers can neither be edited nor submitted.
                        mode.setEditable(false);
                        mode.setSubmittable(false);
                        builder.mode(mode);
                        builder.solutionParams(params);
                        builder.tiCourse(params.tiCourse);
                        builder.solutions(new UniSolutionsProvider(uniSolutions));

                        builder.answerProvider(answerRepository);
                        return builder.build();
                    });
        }
    }

    // The exercise comes from a local factory rather than a request. The factory sets only the
    // exercise id and a Sheet with the same paperId.
    private static class PaperExerciseSupplier extends ResourceLoader2<Exercise> {

        private final String tiCourse;

        public PaperExerciseSupplier(@NonNull String tiCourse, long paperId) {
            super(Exercise.class, () -> {
                Exercise exercise = new Exercise();
                exercise.setId(paperId);
                Sheet sheet = new Sheet();
                sheet.setPaperId(paperId);
                exercise.setSheet(sheet);
                return exercise;
            });
            this.tiCourse = tiCourse;
        }

        @Override
        public Exercise get(LoaderContext mutableRequest) {
            Exercise exercise = super.get(mutableRequest);
            // An empty sheet name triggers a solutions load to borrow a title from the first
            // solution's source. With no solutions, the name stays empty.
            if (TextUtils.isEmpty(exercise.getSheet().getName())) {
                UniSolutions solutions = new UniSolutionsLoader(tiCourse, exercise).get(mutableRequest);
                if (CollectionUtils.isNotEmpty(solutions.solutions)) {
                    exercise.getSheet().setName(solutions.solutions.get(0).getSource());
                }
            }
            return exercise;
        }
    }
}
