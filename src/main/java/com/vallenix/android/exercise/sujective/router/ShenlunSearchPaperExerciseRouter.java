/*
 * Handles a whole-paper search result for shenlun. When the shenlun_search_paper switch is on for
 * this bundle, it opens ExerciseContainer with a creator whose loader fetches the exercise from
 * SearchApi and its solutions through UniSolutionsLoader. Otherwise it reroutes to the legacy
 * exercise path with the id as a parameter. handle returns true on both paths.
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

/**
 * 处理搜题-搜整卷
 */
@Route({"/{tiCourse:shenlun}/search/paper/{searchPaperId:\\d+}"})
public class ShenlunSearchPaperExerciseRouter implements CashierRequestHandler {

    // The route pattern allows only shenlun as tiCourse and only digits as the id, so other URLs
    // never reach this handler.
    @PathVariable
    private String tiCourse;
    @PathVariable
    private long searchPaperId;

    @Override
    public boolean handle(Context context, RequestContext mutableRequest, RouteRequest request, Bundle bundle, RequestCallback callback) {
        // The switch is checked per request against the bundle, so the same URL can take either
        // path.
        if (RouteSwitch.isEnabled("shenlun_search_paper", bundle)) {
            Intent exerciseIntent = new Intent(context, ExerciseContainer.class);
            exerciseIntent.putExtras(bundle);
            ExerciseIntentHelper.putLoaderCreator(exerciseIntent, new ExerciseLoaderCreator(tiCourse, searchPaperId));
            mutableRequest.startActivity(exerciseIntent, request.getRequestCode(),
                    request.getOptions() != null ? request.getOptions().toBundle() : null);
        } else {
            Router.getInstance().open(context, mutableRequest, new RouteRequest.Builder().uri(Uri.parse(request.getUrl())
                            .buildUpon().path("/legacy/shenlun/exercise").build().toString())
                    .param("searchPaperId", searchPaperId)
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
        return DialogRequestHelper.handleRequest(ShenlunSearchPaperExerciseRouter.this, context, request, requestCallback);
    }


    // Holds only the course and the id, which is all it carries in the intent.
    private static class ExerciseLoaderCreator implements com.vallenix.android.exercise.ExerciseLoaderCreator {

        private static final long serialVersionUID = 353973887211283178L;

        private final String tiCourse;
        private final long searchPaperId;

        public ExerciseLoaderCreator(String tiCourse, long searchPaperId) {
            this.tiCourse = tiCourse;
            this.searchPaperId = searchPaperId;
        }

        @Override
        public ExerciseLoader create() {
            // The supplier blocks on SearchApi for the paper exercise. Solutions are keyed by
            // course. The entry point uses a fresh TimerParam, so any timer in the bundle is
            // ignored.
            return new SubjectiveExerciseLoader(new ResourceLoader2<>(Exercise.class,
                    () -> SearchApi.getInstance()
                            .getPaperExercise(searchPaperId)
                            .blockingSingle()
            ), exercise -> new UniSolutionsLoader(tiCourse, exercise), new SubjectiveExerciseLoader.DefaultEntryPointCreator(tiCourse, new TimerParam()));
        }
    }
}
