/*
 * Routes subjective analysis URIs into ExerciseContainer in solution mode. handle parses
 * SolutionParams from the request bundle and attaches a SubjectExerciseLoaderCreator holding them.
 * Its create() builds a SubjectiveSolutionLoader from three parts: an exercise supplier for the
 * course and exercise id, a SolutionMode factory, and a user-state factory whose report loader
 * depends on the sheet type.
 */
package com.vallenix.android.exercise.sujective.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderCreator;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.retaindatasupplier.ExerciseSupplier;
import com.vallenix.android.exercise.sujective.SubjectiveSolutionLoader;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.ExerciseIntentHelper;
import unnamed.GroupExerciseReportLoader;
import unnamed.ResourceLoader2;
import unnamed.RouteCallback;
import unnamed.RouteChain;
import unnamed.RouteHandler;
import unnamed.RouteHandlerCompat;
import unnamed.RouteRequest;
import unnamed.SheetTypes;
import unnamed.ShenlunExerciseReportLoader;
import unnamed.SolutionMode;
import unnamed.UserExerciseState;

/**
 * The first pattern accepts only the shenlun or zhyynl course; the prime_manual pattern accepts
 * any course.
 */
@Route(priority = 1, value = {
        "/{tiCourse:shenlun|zhyynl}/analysis",
        "/{tiCourse}/prime_manual/analysis"

})
public class SubjectiveSolutionRouter implements RouteHandler {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;

    @Override
    public boolean handle(Context context, RouteChain chain, RouteRequest req, Bundle bundle, RouteCallback callback) {
        // Only these parsed params reach the loader creator; course and exercise id for loading
        // come from them, not from the path fields.
        final SolutionParams params = new SolutionParams(bundle);
        final Intent intent = new Intent(context, ExerciseContainer.class);
        intent.putExtras(bundle);
        ExerciseIntentHelper.putLoaderCreator(intent, new SubjectExerciseLoaderCreator(params));
        chain.startActivity(intent, req.getRequestCode(), req.getOptions() != null ? req.getOptions().toBundle() : null);
        return true;
    }

    @Override
    @Deprecated
    public boolean legacyHandle(Context context, RouteRequest uriRequest, RouteCallback callback) {
        // Deprecated entry point, delegated to RouteHandlerCompat with this handler.
        return RouteHandlerCompat.legacyHandle(this, context, uriRequest, callback);
    }

    public static class SubjectExerciseLoaderCreator implements ExerciseLoaderCreator {

        /**
         * Fixed value, so the creator stored in the intent can be read back by the container.
         */
        public static final long serialVersionUID = 1123623833928937447L;
        public final SolutionParams params;

        public SubjectExerciseLoaderCreator(SolutionParams params) {
            this.params = params;
        }

        @Override
        public ExerciseLoader create() {
            return new SubjectiveSolutionLoader(
                    params,
                    new ExerciseSupplier(this.params.tiCourse, this.params.exerciseId),
                    exercise -> {
                        return new SolutionMode(params.tiCourse, exercise);
                    },
                    (exercise, header) -> {
                            ResourceLoader2<? extends ExerciseReport> reportLoader;
                          // Sheets for which isGroup130 is true get their report from
                          // GroupExerciseReportLoader; every other sheet uses
                          // ShenlunExerciseReportLoader. In both cases the report fetched with the
                          // given header goes into UserExerciseState together with the exercise.
                          return new UserExerciseState(
                                  exercise,
                                  (SheetTypes.isGroup130(exercise.getSheet().getType())) ?
                                          (reportLoader =  new GroupExerciseReportLoader(params.tiCourse, params.exerciseId)).get(header)
                                          : (reportLoader =  new ShenlunExerciseReportLoader(params.tiCourse, params.exerciseId)).get(header)
                          );
                    }
            );
        }
    }
}
