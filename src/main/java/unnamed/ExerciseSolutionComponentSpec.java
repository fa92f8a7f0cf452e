/*
 * Declares a component that extends ExerciseEntryPoint, together with the builder that assembles
 * it. Each builder setter supplies one input and returns the builder so that calls can be chained.
 * build() then yields the finished component from whatever was supplied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.timer.TimerParam;

public interface ExerciseSolutionComponentSpec extends ExerciseEntryPoint {

    interface ExerciseSolutionComponentBuilderSpec {

        ExerciseSolutionComponentBuilderSpec sessionKey(String sessionKey);

        /**
         * Accepts null, so the factory that builds a view from its parent ViewGroup may be left
         * out.
         */
        ExerciseSolutionComponentBuilderSpec viewFactory(@Nullable AnswerLookup<ViewGroup, View> viewFactory);

        ExerciseSolutionComponentBuilderSpec solutionParams(SolutionParams solutionParams);

        ExerciseSolutionComponentBuilderSpec exercise(Exercise exercise);

        ExerciseSolutionComponentBuilderSpec solutionConfig(AnswerProvider solutionConfig);

        ExerciseSolutionComponentBuilderSpec indexManager(IndexManager indexManager);

        ExerciseSolutionComponentBuilderSpec appComponent(DialogModule appComponent);

        /**
         * Deprecated but still part of the builder, and it accepts null.
         */
        @Deprecated
        ExerciseSolutionComponentBuilderSpec timer(@Nullable TimerParam timer);

        ExerciseSolutionComponentSpec build();
    }
}
