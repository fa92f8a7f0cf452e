/*
 * Handles the paper-solution route by starting ExerciseContainer with the incoming extras and a
 * BrowserSolutionLoaderCreator. The page position is keyed by paper_ plus the paper id. When the
 * supplier runs, the course's API returns the paper's sheet, which is wrapped in a new Exercise
 * whose id is the paper id.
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
import unnamed.ExerciseIntentHelper;
import unnamed.RouteCallback;
import unnamed.RouteHandler;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;

@Route("/{tiCourse}/paper/{paperId}/solution")
public class PaperSolutionRouter implements RouteHandler {
    @PathVariable
    public String tiCourse;
    @PathVariable
    public long paperId;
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
        // paperId 300 gives paper_300, so each paper restores its own last page.
        IndexManager indexManager = new BrowserIndexManager(
                tiCourse,
                String.format("paper_%s", paperId)
        );
        // Only the course and the paper id go into the supplier, and the request happens in doGet.
        ExerciseIntentHelper.putLoaderCreator(
                intent,
                new BrowserSolutionLoaderCreator(
                        tiCourse,
                        indexManager,
                        new ExerciseSupplier(tiCourse, paperId)
                )
        );
        // The options key is forwarded only when options exist.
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

    static class ExerciseSupplier extends RetainExerciseSupplier {

        private final String tiCourse;
        private final long paperId;

        ExerciseSupplier(String tiCourse, long paperId) {
            this.tiCourse = tiCourse;
            this.paperId = paperId;
        }

        @Override
        public Exercise doGet() {
            // blockingSingle holds doGet's calling thread until the sheet arrives and rethrows a
            // failed request.
            return ApiFactory.getInstance().create(
                    ApiUrls.getBaseUrl(tiCourse),
                    ExerciseApi.class
            ).getPaperSheet(paperId)
                    .map(sheet -> {
                        // Only the id and the sheet are set on the new exercise.
                        Exercise exercise = new Exercise();
                        exercise.setId(paperId);
                        exercise.setSheet(sheet);
                        return exercise;
                    })
                    .blockingSingle();
        }

        /**
         * Kept fixed so a serialized supplier can still be read back while its fields stay
         * compatible.
         */
        private static final long serialVersionUID = 5106177306608178739L;
    }
}
