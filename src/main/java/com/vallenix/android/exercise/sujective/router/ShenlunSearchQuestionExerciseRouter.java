/*
 * Handles a single-question search result for shenlun, in the same way as the paper search route
 * but with the question id and its own switch. When shenlun_search_question is enabled for the
 * bundle, ExerciseContainer is opened with a creator whose loader fetches the exercise through
 * SearchApi.getQuestionExercise. Otherwise the request is forwarded to the legacy exercise path.
 */
package com.vallenix.android.exercise.sujective.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.sujective.SubjectiveExerciseLoader;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.CashierRequestHandler;
import unnamed.DialogRequestHelper;
import unnamed.ExerciseIntentHelper;
import unnamed.RequestCallback;
import unnamed.RequestContext;
import unnamed.ResourceLoader2;
import unnamed.RouteRequest;
import unnamed.RouteSwitch;
import unnamed.Router;
import unnamed.SearchApi;
import unnamed.UniSolutionsLoader;

@Route({"/{tiCourse:shenlun}/search/question/{searchQuestionId:\\d+}"})
public class ShenlunSearchQuestionExerciseRouter implements CashierRequestHandler {

    // The pattern fixes tiCourse to shenlun and accepts only a numeric id.
    @PathVariable
    private String tiCourse;
    @PathVariable
    private long searchQuestionId;

    @Override
    public boolean handle(Context context, RequestContext mutableRequest, RouteRequest request, Bundle bundle, RequestCallback callback) {
        // This switch is separate from the paper one, so question and paper results can be enabled
        // independently.
        if (RouteSwitch.isEnabled("shenlun_search_question", bundle)) {
            Intent exerciseIntent = new Intent(context, ExerciseContainer.class);
            exerciseIntent.putExtras(bundle);
            ExerciseIntentHelper.putLoaderCreator(exerciseIntent, new ExerciseLoaderCreator(tiCourse, searchQuestionId));
            mutableRequest.startActivity(exerciseIntent, request.getRequestCode(),
                    request.getOptions() != null ? request.getOptions().toBundle() : null);
        } else {
            Router.getInstance().open(context, mutableRequest, new RouteRequest.Builder().uri(Uri.parse(request.getUrl())
                            .buildUpon().path("/legacy/shenlun/exercise").build().toString())
                    .param("searchQuestionId", searchQuestionId)
                    .build(),
                    callback
            );
        }
        return true;
    }

    @Deprecated
    @Override
    public boolean handleLegacy(Context context, RouteRequest request, RequestCallback requestCallback) {
        // 为使基类生效
        return DialogRequestHelper.handleRequest(ShenlunSearchQuestionExerciseRouter.this, context, request, requestCallback);
    }


    // Its only state is the course and the question id, so create can rebuild the loader from
    // them.
    private static class ExerciseLoaderCreator implements com.vallenix.android.exercise.ExerciseLoaderCreator {

        private static final long serialVersionUID = -3303016653444146272L;

        private final String tiCourse;
        private final long questionId;

        public ExerciseLoaderCreator(String tiCourse, long questionId) {
            this.tiCourse = tiCourse;
            this.questionId = questionId;
        }

        @Override
        public ExerciseLoader create() {
            // The exercise comes from a blocking SearchApi call for this question id. The default
            // entry point gets a new TimerParam rather than one read from the bundle.
            return new SubjectiveExerciseLoader(new ResourceLoader2<>(Exercise.class,
                    () -> SearchApi.getInstance()
                            .getQuestionExercise(questionId)
                            .blockingSingle()
            ), exercise -> new UniSolutionsLoader(tiCourse, exercise), new SubjectiveExerciseLoader.DefaultEntryPointCreator(tiCourse, new TimerParam()));
        }
    }
}
