/*
 * Opens a subjective image-answer exercise for any course. handle copies the bundle into an
 * ExerciseContainer intent and attaches a creator holding the course, the exercise id and the
 * timer settings read from that bundle. The container later calls create, which returns a
 * SubjectiveExerciseLoader fed by an ExerciseSupplier.
 */
package com.vallenix.android.exercise.sujective.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.retaindatasupplier.ExerciseSupplier;
import com.vallenix.android.exercise.sujective.SubjectiveExerciseLoader;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.CashierRequestHandler;
import unnamed.DialogRequestHelper;
import unnamed.ExerciseIntentHelper;
import unnamed.RequestCallback;
import unnamed.RequestContext;
import unnamed.RouteRequest;

/**
 * Both ids come from the path. For example, /abc/prime_manual/exercise/image/7 gives tiCourse abc
 * and exerciseId 7.
 */
@Route(value = {"/{tiCourse}/prime_manual/exercise/image/{exerciseId}"}, priority = 100)
public class ManualSubjectiveExerciseRouter implements CashierRequestHandler {
    @PathVariable
    private long exerciseId;
    @PathVariable
    private String tiCourse;

    @Override
    public boolean handle(Context context, RequestContext mutableRequest,
                          RouteRequest request, Bundle bundle,
                          RequestCallback callback) {
        Intent exerciseIntent = new Intent(context, ExerciseContainer.class);
        exerciseIntent.putExtras(bundle);
        // Timer settings come from the incoming bundle, unlike the search routers, which use a
        // default TimerParam.
        TimerParam timerParam = new TimerParam(bundle);
        ExerciseIntentHelper.putLoaderCreator(exerciseIntent, new ExerciseLoaderCreator(tiCourse, exerciseId, timerParam));
        mutableRequest.startActivity(exerciseIntent, request.getRequestCode(),
                request.getOptions() != null ? request.getOptions().toBundle() : null);
        return true;
    }

    @Deprecated
    @Override
    public boolean handleLegacy(Context context, RouteRequest request, RequestCallback requestCallback) {
        // 为使基类生效
        return DialogRequestHelper.handleRequest(ManualSubjectiveExerciseRouter.this, context, request, requestCallback);
    }

    // It shares its name with the interface it implements, so the interface is written with its
    // full name.
    private static class ExerciseLoaderCreator implements com.vallenix.android.exercise.ExerciseLoaderCreator {

        private static final long serialVersionUID = 2759615022629643656L;

        private final String tiCourse;
        private final long exerciseId;
        private final TimerParam timerParam;

        public ExerciseLoaderCreator(String tiCourse, long exerciseId,
                                     TimerParam timerParam) {
            this.tiCourse = tiCourse;
            this.exerciseId = exerciseId;
            this.timerParam = timerParam;
        }

        /**
         * Each call makes a new ExerciseSupplier for the stored course and id.
         */
        @Override
        public ExerciseLoader create() {
            return new SubjectiveExerciseLoader(tiCourse, timerParam, new ExerciseSupplier(tiCourse, exerciseId));
        }
    }
}
