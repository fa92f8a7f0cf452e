/*
 * Handles the keypoint-solution route by starting ExerciseContainer with the incoming extras and a
 * BrowserSolutionLoaderCreator. Both the course and the keypoint id come from the path. The page
 * position is keyed by keypoint_ plus the id, and when the supplier runs, the exercise is fetched
 * by asking the course's API for that keypoint's question ids.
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

import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.ExerciseApi;
import unnamed.ExerciseUtils;
import unnamed.ExerciseIntentHelper;
import unnamed.RouteCallback;
import unnamed.RouteHandler;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;

@Route("/{tiCourse}/keypoint/{keypointId}/solution")
public class KeyPointSolutionRouter implements RouteHandler {
    @PathVariable
    public String tiCourse;
    @PathVariable
    public long keypointId;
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
        // keypointId 15 gives keypoint_15, a key separate from the favorite_ and note_ lists of
        // the same keypoint.
        IndexManager indexManager = new BrowserIndexManager(
                tiCourse,
                "keypoint_" + keypointId
        );
        ExerciseIntentHelper.putLoaderCreator(
                intent,
                new BrowserSolutionLoaderCreator(
                        tiCourse,
                        indexManager,
                        new ExerciseSupplier(keypointId, tiCourse, title)
                )
        );
        routeNavigator.navigate(
                intent,
                routeRequest.getRequestCode(),
                routeRequest.getOptions() != null
                        ? routeRequest.getOptions().getKey()
                        : null
        );
        // Returning true marks the route as handled once navigation has been requested.
        return true;
    }

    /**
     * Serialized with the creator; it holds only ids and the title and performs its request in
     * doGet.
     */
    static class ExerciseSupplier extends RetainExerciseSupplier {

        private final long keypointId;
        private final String tiCourse;
        private final String title;

        ExerciseSupplier(long keypointId, String tiCourse, String title) {
            this.keypointId = keypointId;
            this.tiCourse = tiCourse;
            this.title = title;
        }

        @Override
        public Exercise doGet() {
            // blockingSingle makes doGet wait on its calling thread for the request and rethrows
            // any failure. map wraps the returned ids into an Exercise with the keypoint id and
            // title.
            return ApiFactory.getInstance().create(
                    ApiUrls.getBaseUrl(tiCourse),
                    ExerciseApi.class
            ).getKeypointQuestionIds(keypointId)
                    .map(questionIds ->
                            ExerciseUtils.createExercise(
                                    keypointId,
                                    questionIds,
                                    title
                            )
                    )
                    .blockingSingle();
        }

        private static final long serialVersionUID = 9077721528698783911L;
    }
}
