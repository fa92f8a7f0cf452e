/*
 * Routes subjective-exercise URIs into ExerciseContainer and tells it how to load and open the
 * exercise. handle copies the request bundle into the intent and attaches an ExerciseLoaderCreator
 * that holds the exercise params, timer params, course and URI taken from that bundle. When the
 * container calls create(), it gets a SubjectiveExerciseLoader built from three parts: an exercise
 * supplier, a per-exercise choice of solutions loader, and a LoaderSelector that picks the entry
 * point. Exercises flagged for the old smartpen design are sent through LegacyExerciseLauncher,
 * which opens another route, passes its result back to the activity and then finishes it.
 */
package com.vallenix.android.exercise.sujective.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.retaindatasupplier.ExerciseSupplier;
import com.vallenix.android.exercise.sujective.SubjectiveExerciseLoader;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.ExerciseEntryPoint;
import unnamed.ExerciseIntentHelper;
import unnamed.ExercisePage;
import unnamed.ExercisePageCompat;
import unnamed.PageConfig;
import unnamed.ResourceLoader2;
import unnamed.ResultLauncher;
import unnamed.RouteCallback;
import unnamed.RouteChain;
import unnamed.RouteHandler;
import unnamed.RouteHandlerCompat;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SpecialExercises;
import unnamed.UniSolutionsLoader;

/**
 * Matches four patterns at priority 1; the {tiCourse:shenlun} patterns accept only that course,
 * exerciseId must be all digits, and two of the patterns have no exerciseId segment at all.
 */
@Route(priority = 1, value = {
        "/{tiCourse:shenlun}/exercise/{exerciseId:\\d+}",
        "/inner/{tiCourse}/prime_manual/exercise/{exerciseId:\\d+}",
        "/{tiCourse:shenlun}/exercise",
        "/{tiCourse:shenlun}/exercise/create",
})
public class SubjectiveExerciseRouter implements RouteHandler {
    // Filled by the router from the matching path segment; passed to the loader creator in handle.
    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;

    @Override
    @Deprecated
    public boolean legacyHandle(Context context, RouteRequest uriRequest, RouteCallback callback) {
        // Sends the deprecated entry point through RouteHandlerCompat with this handler, so both
        // paths end up sharing one launch logic.
        return RouteHandlerCompat.legacyHandle(this, context, uriRequest, callback);
    }

    @Override
    public boolean handle(Context context, RouteChain chain, RouteRequest req, Bundle bundle, RouteCallback callback) {
        final Intent intent = new Intent(context, ExerciseContainer.class);
        // The container needs the whole request bundle, because the loader creator and the page
        // read their params from it.
        intent.putExtras(bundle);
        // The creator is built here while the bundle is at hand, so exercise and timer params are
        // parsed once at route time rather than when loading.
        ExerciseIntentHelper.putLoaderCreator(intent, new ExerciseLoaderCreator(bundle, tiCourse, req.getUri()));
        // Launch options are turned into a Bundle only when the request has them; otherwise null
        // is passed.
        chain.startActivity(intent, req.getRequestCode(), req.getOptions() != null ? req.getOptions().toBundle() : null);
        return true;
    }

    public static class ExerciseLoaderCreator implements com.vallenix.android.exercise.ExerciseLoaderCreator {

        /**
         * Fixed value, so a creator stored in the intent can be read back by the container.
         */
        public static final long serialVersionUID = -7721084235877729623L;

        public final ExerciseSupplier.ExerciseParams exerciseParams = new ExerciseSupplier.ExerciseParams();
        public final String tiCourse;
        public final TimerParam timerParam;
        public final String uri;

        public ExerciseLoaderCreator(final Bundle bundle, final String tiCourse, @Deprecated final String uri) {
            // Fills exerciseParams from the bundle's request values; ExerciseSupplier.create uses
            // them later together with tiCourse.
            Router.getInstance().inject(bundle, exerciseParams);
            this.tiCourse = tiCourse;
            timerParam = new TimerParam(bundle);
            this.uri = uri;
        }

        @Override
        public ExerciseLoader create() {
            return new SubjectiveExerciseLoader(
                    ExerciseSupplier.create(tiCourse, exerciseParams),
                    exercise -> {
                        if (SpecialExercises.isSpecial(exercise)) {
                            return new ResourceLoader2<>(UniSolutions.class, UniSolutions::new);
                        }

                        if (exercise.isSupportOldSmartpenDesign()) {
                            return new ResourceLoader2<>(UniSolutions.class, UniSolutions::new);
                        }
                        return new UniSolutionsLoader(tiCourse, exercise);
                    },
                    new LoaderSelector(tiCourse, timerParam, uri));
        }
    }

    // Picks the entry point once the exercise and solutions are loaded, delegating to
    // DefaultEntryPointCreator except for old-smartpen exercises.
    public static class LoaderSelector implements SubjectiveExerciseLoader.EntryPointCreator {
        public final String tiCourse;
        public final SubjectiveExerciseLoader.EntryPointCreator loaderFactory;

        public LoaderSelector(final String tiCourse, final TimerParam timerParam, final String uri) {
            this.tiCourse = uri;
            // The default creator gets the constructor's tiCourse argument and the timer params.
            loaderFactory = new SubjectiveExerciseLoader.DefaultEntryPointCreator(
                    tiCourse, timerParam);
        }

        @Override
        public ExerciseEntryPoint createEntryPoint(final Exercise exercise, final UniSolutions solutions, final BaseActivity activity) {
            // Exercises built for the old smartpen design are opened through the legacy route
            if (exercise.isSupportOldSmartpenDesign()) {
                return new LegacyExerciseLauncher(activity, tiCourse);
            }
            return loaderFactory.createEntryPoint(exercise, solutions, activity);
        }
    }

    // Entry point whose page draws nothing into its container; attaching it only starts the legacy
    // route for the given activity.
    public static class LegacyExerciseLauncher implements ExerciseEntryPoint {
        public final BaseActivity activity;
        public final String tiCourse;

        public LegacyExerciseLauncher(final BaseActivity activity, final String tiCourse) {
            this.activity = activity;
            this.tiCourse = tiCourse;
        }

        @NonNull
        @Override
        public PageConfig getPageConfig() {
            // No page-specific settings are needed because the page shows no content of its own.
            return new PageConfig.Default();
        }

        @NonNull
        @Override
        public ExercisePage create() {
            return new ExercisePage() {
                @Override
                @Deprecated
                public void attachToActivity(@NonNull BaseActivity activity) {
                    // Deprecated path delegated to ExercisePageCompat.
                    ExercisePageCompat.attachToActivity(this, activity);
                }

                @Override
                public void attach(@NonNull ViewGroup container) {
                    // Opens the "/legacy" page and hands its result back as this activity's result
                    final ResultLauncher compatLauncher = activity.getResultLauncher();
                    // The target URI is "/legacy" joined directly to the tiCourse field.
                    compatLauncher.launch(
                            activity,
                            new RouteRequest.RouteBuilder().uri("/legacy" + tiCourse).build(),
                            result -> {
                                // The result code and data are copied before finish(), so whoever
                                // started the container gets the legacy page's result; finishing
                                // also closes the now-empty container.
                                activity.setResult(result.getResultCode(), result.getData());
                                activity.finish();
                            }
                    );
                }
            };
        }
    }
}
