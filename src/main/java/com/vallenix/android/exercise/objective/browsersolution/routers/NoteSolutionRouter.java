/*
 * Handles the note-solution route by starting ExerciseContainer with the incoming extras and a
 * BrowserSolutionLoaderCreator. The course comes from the path, and the keypoint id, question ids
 * and title come from request parameters. The saved page is keyed by note_ plus the keypoint id,
 * and the exercise is built from the question id string when its supplier runs.
 */
package com.vallenix.android.exercise.objective.browsersolution.routers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.RetainExerciseSupplier;
import com.vallenix.android.exercise.objective.browsersolution.BrowserIndexManager;
import com.vallenix.android.exercise.objective.browsersolution.BrowserSolutionLoaderCreator;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ExerciseUtils;
import unnamed.ExerciseIntentHelper;
import unnamed.IdUtils;
import unnamed.RouteCallback;
import unnamed.RouteHandler;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;

/**
 *  /ti/note/solution
 */
@Route("/{tiCourse}/note/solution")
public class NoteSolutionRouter implements RouteHandler {
    @PathVariable
    public String tiCourse;
    @RequestParam
    public long keypointId;
    @RequestParam
    public String questionIds;
    @RequestParam
    public String title;

    @Override
    public boolean handle(
            Context context,
            RouteNavigator routeNavigator,
            RouteRequest routeRequest,
            Bundle bundle,
            RouteCallback routeCallback
    ) {
        Intent intent = new Intent(context, ExerciseContainer.class);
        intent.putExtras(bundle);
        // keypointId 15 gives note_15, kept apart from favorite_15 and keypoint_15 so each list
        // restores its own page.
        IndexManager indexManager = new BrowserIndexManager(
                tiCourse,
                String.format("note_%s", keypointId)
        );
        // The Intent carries the creator, not an exercise, and nothing is parsed until the
        // supplier runs.
        ExerciseIntentHelper.putLoaderCreator(
                intent,
                new BrowserSolutionLoaderCreator(
                        tiCourse,
                        indexManager,
                        new ExerciseSupplier(keypointId, questionIds, title)
                )
        );
        // The request code is forwarded along with the options key if options exist; otherwise the
        // key is null.
        routeNavigator.navigate(
                intent,
                routeRequest.getRequestCode(),
                routeRequest.getOptions() != null
                        ? routeRequest.getOptions().getKey()
                        : null
        );
        return true;
    }

    /**
     * Keeps the raw strings so the supplier stays small when it is serialized with the creator.
     */
    static class ExerciseSupplier extends RetainExerciseSupplier {

        private final long keypointId;
        private final String questionIds;
        private final String title;

        ExerciseSupplier(long keypointId, String questionIds, String title) {
            this.keypointId = keypointId;
            this.questionIds = questionIds;
            this.title = title;
        }

        @Override
        public Exercise doGet() {
            // Ids are parsed from the request string and combined with the keypoint id and title.
            return ExerciseUtils.createExercise(
                    keypointId,
                    IdUtils.parseIds(questionIds),
                    title
            );
        }

        private static final long serialVersionUID = 4317227418834805748L;
    }
}
