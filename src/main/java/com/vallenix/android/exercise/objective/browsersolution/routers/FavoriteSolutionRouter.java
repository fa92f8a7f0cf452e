/*
 * Handles the favorite-solution route by starting ExerciseContainer with the incoming extras and a
 * BrowserSolutionLoaderCreator. The saved page position is keyed by favorite_ plus the keypoint
 * id. The exercise is built later by a serializable supplier that holds the raw question id string
 * and title from the request.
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

@Route("/{tiCourse}/question/favorite/solution")
public class FavoriteSolutionRouter implements RouteHandler {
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
        // keypointId 15 gives the type key favorite_15, so each keypoint's favorites remember
        // their own last page.
        IndexManager indexManager = new BrowserIndexManager(
                tiCourse,
                String.format("favorite_%s", keypointId)
        );
        // Only the creator is put into the Intent, and the exercise is not built until its
        // supplier runs.
        ExerciseIntentHelper.putLoaderCreator(
                intent,
                new BrowserSolutionLoaderCreator(
                        tiCourse,
                        indexManager,
                        new ExerciseSupplier(keypointId, questionIds, title)
                )
        );
        // The options key is passed only when options exist; otherwise null is passed.
        routeNavigator.navigate(
                intent,
                routeRequest.getRequestCode(),
                routeRequest.getOptions() != null
                        ? routeRequest.getOptions().getKey()
                        : null
        );
        // Returning true marks the route as handled.
        return true;
    }

    /**
     * Holds only the request's raw values, so it serializes with the Intent and leaves the parsing
     * to doGet.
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
            // Parses the id string and builds the exercise with the keypoint id and title.
            return ExerciseUtils.createExercise(
                    keypointId,
                    IdUtils.parseIds(questionIds),
                    title
            );
        }

        private static final long serialVersionUID = -3874847803755244392L;
    }
}
