/*
 * Wraps seven providers in one that makes a new writing input for the subjective page on each
 * get(), resolving them all at that moment.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

import java.util.List;

/**
 * The input of the written answers, kept in the page's answer state.
 */
public final class SolutionWritingFactory {

    /**
     * Nothing is read when create runs, so the exercise, solutions and answer state are whatever
     * the providers give at the time of each get().
     */
    public static DependencyProvider<SolutionWritingInput> create(DependencyProvider<String> tiCourse,
                                                                  DependencyProvider<Exercise> exercise,
                                                                  DependencyProvider<BaseActivity> activity,
                                                                  DependencyProvider<SubjectExerciseEvents> events,
                                                                  DependencyProvider<List<Solution>> solutions,
                                                                  DependencyProvider<UserAnswerStateImpl> answerState,
                                                                  DependencyProvider<ExerciseOcrLauncher> ocrLauncher) {
        // The answer state is passed in rather than made here, so the answers land in whatever
        // instance that provider hands out.
        return () -> new SolutionWritingInput(tiCourse.get(), exercise.get(), activity.get(), events.get(),
                solutions.get(), answerState.get(), ocrLauncher.get());
    }
}
