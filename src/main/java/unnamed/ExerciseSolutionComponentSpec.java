package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.timer.TimerParam;

/**
 * Each setter returns the builder for chaining.
 */
public interface ExerciseSolutionComponentSpec extends ComponentSpec {

    interface ExerciseSolutionComponentBuilderSpec {

        ExerciseSolutionComponentBuilderSpec setTag(String tag);

        /**
         * May be null. ReturnPageViewFactory matches this type.
         */
        ExerciseSolutionComponentBuilderSpec setViewCreator(@Nullable AnswerLookup<ViewGroup, View> viewCreator);

        ExerciseSolutionComponentBuilderSpec setSolutionParams(SolutionParams solutionParams);

        ExerciseSolutionComponentBuilderSpec setExercise(Exercise exercise);

        ExerciseSolutionComponentBuilderSpec setPageParams(AnswerRepository pageParams);

        ExerciseSolutionComponentBuilderSpec setIndexManager(IndexManager indexManager);

        ExerciseSolutionComponentBuilderSpec setCallbacks(DialogModule callbacks);

        /**
         * Deprecated and nullable.
         */
        @Deprecated
        ExerciseSolutionComponentBuilderSpec setTimerParam(@Nullable TimerParam timerParam);

        ExerciseSolutionComponentSpec build();
    }
}
