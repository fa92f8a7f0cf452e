/*
 * Opens ExerciseContainer for a search result and puts in the intent a browser solution loader
 * creator that builds its exercise through ExerciseSupplier. The supplier uses the solution ids of
 * a material when materialId is positive, and otherwise the single questionId. The path fills
 * tiCourse and the query fills the two ids.
 */
package com.vallenix.android.exercise.objective.browsersolution.routers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.objective.RetainExerciseSupplier;
import com.vallenix.android.exercise.objective.browsersolution.BrowserIndexManager;
import com.vallenix.android.exercise.objective.browsersolution.BrowserSolutionLoaderCreator;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.ExerciseIntentHelper;
import unnamed.ExerciseUtils;
import unnamed.ExerciseRouter;
import unnamed.QuestionApi;
import unnamed.RouteCallback;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;

@Route({"/{tiCourse}/search/solution"})

public class SearchSolutionRouter implements ExerciseRouter {
    @PathVariable
    public String tiCourse;

    @RequestParam
    public long questionId;

    @RequestParam
    public long materialId;

    @Override
    public boolean route(Context context, RouteNavigator routeNavigator, RouteRequest routeRequest, Bundle bundle, RouteCallback routeCallback) {
        final Intent intent = new Intent(context, ExerciseContainer.class);
        intent.putExtras(bundle);
        // A null key is passed here, while the quick-ask router passes a key built from the
        // exercise id.
        BrowserIndexManager indexManager = new BrowserIndexManager(tiCourse, null);
        ExerciseIntentHelper.putLoaderCreator(intent, new BrowserSolutionLoaderCreator(tiCourse, indexManager,
                new ExerciseSupplier(tiCourse, questionId, materialId)));
        routeNavigator.navigate(intent, routeRequest.getRequestCode(), routeRequest.getOptions() == null ? null : routeRequest.getOptions().getKey());
        return true;
    }

    // Keeps only the course and the two ids as fields, so that doGet can rebuild the exercise from
    // the network wherever it runs.
    public static class ExerciseSupplier extends RetainExerciseSupplier {

        public static final long serialVersionUID = -4707693253289354506L;
        public final String tiCourse;
        public final long questionId;
        public final long materialId;

        @Override
        public Exercise doGet() {
            ApiObservable<List<Long>> order;
            // With materialId 7, for example, the material's solutions are fetched and their ids
            // are kept in response order. With materialId 0 or below, the order is just the
            // questionId.
            if (materialId > 0) {
                order = ApiFactory.getInstance().create(ApiUrls.baseUrl(tiCourse), QuestionApi.class)
                        .getSolutions(materialId)
                        .map(solutions -> {
                            List<Long> ids = new ArrayList<>();
                            for (Solution solution : solutions) {
                                ids.add(solution.id);
                            }
                            return ids;
                        });
            } else {
                order = ApiObservable.just(Collections.singletonList(questionId));

            }
            // The exercise id is materialId when positive and questionId otherwise, and the name
            // is empty. blockingSingle holds the calling thread until the request completes.
            return order
                    .map(ids -> ExerciseUtils.createExercise(materialId > 0 ? materialId : questionId, ids, ""))
                    .blockingSingle();
        }

        public ExerciseSupplier(String tiCourse, long questionId, long materialId) {
            this.tiCourse = tiCourse;
            this.questionId = questionId;
            this.materialId = materialId;
        }
    }

}
