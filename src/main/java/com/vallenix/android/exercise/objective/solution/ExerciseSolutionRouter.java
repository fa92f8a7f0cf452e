/*
 * Handles the solution route by launching the exercise container with a loader creator that
 * fetches the exercise and its answer report and then builds the solution component. The creator
 * is put into the intent alongside the original extras, and SolutionParams is parsed from that
 * same bundle. Inside the loader, the data step stores the report in a shared reference that the
 * component step reads later, so the data step must finish before the component is built.
 */
package com.vallenix.android.exercise.objective.solution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderCreator;
import com.vallenix.android.exercise.ExerciseLoaderImpl;
import com.vallenix.android.exercise.retaindatasupplier.ExerciseSupplier;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.DialogModule;
import unnamed.ExerciseIntentHelper;
import unnamed.ExerciseSolutionComponent;
import unnamed.RouteCallback;
import unnamed.RouteHandler;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;
import unnamed.ReportAnswers;
import unnamed.ReturnViewFactory;

@Route("/{tiCourse}/exercise/{exerciseId}/solution")
public class ExerciseSolutionRouter implements RouteHandler {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;

    @Override
    public boolean route(Context context, RouteNavigator navigator, RouteRequest request, Bundle bundle, RouteCallback callback) {
        Intent intent = new Intent(context, ExerciseContainer.class);
        intent.putExtras(bundle);
        ExerciseIntentHelper.putLoaderCreator(intent, new SolutionLoaderCreator(new SolutionParams(bundle)));
        // The request code and any activity options from the route request are forwarded; with no
        // options, a null options bundle is passed.
        navigator.startActivity(intent, request.getRequestCode(), request.getOptions() != null ? request.getOptions().toBundle() : null);
        return true;
    }

    public static class SolutionLoaderCreator implements ExerciseLoaderCreator {

        public static final long serialVersionUID = 6911073361258604006L;

        public final SolutionParams params;

        public SolutionLoaderCreator(SolutionParams params) {
            this.params = params;
        }

        @Override
        public ExerciseLoader create() {
            // Holds the report between the two lambdas below: the first sets it after loading, and
            // the second reads it when building ReportAnswers, so it would see null if run before
            // the first.
            AtomicReference<ExerciseReport> reportReference = new AtomicReference<>();
            return new ExerciseLoaderImpl(
                    (dataContext) -> {
                        Exercise exercise = new ExerciseSupplier(params.tiCourse, params.exerciseId, params.token).get(dataContext);
                        ExerciseReport report = ReportAnswers.fetchReport(params.tiCourse, exercise);
                        reportReference.set(report);
                        return exercise;
                    },
                    (exercise, fbActivity) -> ExerciseSolutionComponent.builder()
                            .solutionParams(params)
                            .exercise(exercise)
                            .sessionKey(params.tiCourse)
                            .appComponent(new DialogModule(fbActivity))
                            .indexManager(new ExerciseSolutionIndexManager(params.tiCourse, params.exerciseId, params.onlyError, params.index))
                            .viewFactory(exercise.getSheet().getType() == 3 ? new ReturnViewFactory(params.tiCourse, exercise.getSheet()) : null)
                            .solutionConfig(new ReportAnswers(exercise, reportReference.get()))
                            .build());
        }
    }
}
