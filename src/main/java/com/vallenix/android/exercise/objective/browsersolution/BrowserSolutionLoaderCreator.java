/*
 * Creates loaders for browsing solutions. Each loader takes its Exercise from the stored
 * ObservableSupplier, and the lambda, given an exercise and activity, assembles the page with an
 * ExerciseUIBuilder. The course, index manager and supplier are fixed at construction and shared
 * by every loader that create returns, so the same saved-position key and exercise source apply
 * each time.
 */
package com.vallenix.android.exercise.objective.browsersolution;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderCreator;
import com.vallenix.android.exercise.ExerciseLoaderImpl;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.extra_service.quick_ask.QuestionQuickAskHelper;

import unnamed.AnswerSheet;
import unnamed.ExerciseFooterHelper;
import unnamed.ExerciseNavigator;
import unnamed.ExerciseUIBuilder;
import unnamed.ObservableSupplier;
import unnamed.SolutionActionHelper;
import unnamed.SolutionHeaderHelper;
import unnamed.SubjectUtils;

public class BrowserSolutionLoaderCreator implements ExerciseLoaderCreator {

    private final String tiCourse;
    private final ObservableSupplier<Exercise> exerciseObservableSupplier;
    /**
     * The same instance goes into each built UI, so all loaders from this creator share one
     * saved-position key.
     */
    private final IndexManager indexManager;

    public BrowserSolutionLoaderCreator(
            @NonNull String tiCourse,
            @NonNull IndexManager indexManager,
            @NonNull ObservableSupplier<Exercise> exerciseObservableSupplier) {
        this.tiCourse = tiCourse;
        this.indexManager = indexManager;
        this.exerciseObservableSupplier = exerciseObservableSupplier;
    }

    @Override
    public ExerciseLoader create() {
        return new ExerciseLoaderImpl(
                exerciseObservableSupplier,
                (exercise, activity) -> {
                    // Depends on the course, the exercise and the activity, so a new one is made
                    // for each UI.
                    SolutionActionHelper actionHelper =
                            new SolutionActionHelper(tiCourse, exercise, activity);
                    // Set before building, so a caller that started this screen with a request
                    // code gets RESULT_OK unless something later changes it.
                    activity.setResult(Activity.RESULT_OK);
                    // Solution params get an empty Bundle, so no route extras reach them. The
                    // header is tied to the subject id derived from the course, and the answer
                    // sheet uses default options.
                    return ExerciseUIBuilder
                            .builder()
                            .tiCourse(tiCourse)
                            .params(new SolutionParams(Bundle.EMPTY))
                            .exercise(exercise)
                            .indexManager(indexManager)
                            .navigator(new ExerciseNavigator(activity))
                            .headerHelper(
                                    new SolutionHeaderHelper(
                                            tiCourse,
                                            exercise
                                    ).withSubject(SubjectUtils.getSubjectId(tiCourse))
                            )
                            .footerHelper(new ExerciseFooterHelper(activity))
                            .actionHelper(actionHelper)
                            .answerSheetOptions(
                                    new AnswerSheet.Options()
                            )
                            .quickAskHelper(
                                    new QuestionQuickAskHelper(
                                            activity,
                                            tiCourse
                                    )
                            ).build();
                }
        );
    }

    /**
     * Kept fixed so a serialized creator can still be read back while its fields stay compatible.
     */
    private static final long serialVersionUID = 1146726952949405088L;
}
