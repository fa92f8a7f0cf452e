package unnamed;

import com.vallenix.android.business.question.data.Solution;

import java.util.List;

/**
 * The control bar of a hand-marked subjective exercise, from the answer-photo dialogs and the
 * exercise's questions.
 */
public final class ExerciseDataProvider {

    public static DependencyProvider<SubjectiveControlBinder> create(DependencyProvider<SubjectiveManualControl.DialogProvider> dialogs,
                                                                     DependencyProvider<List<Solution>> solutions) {
        return () -> new SubjectiveControlBinder(dialogs.get(), solutions.get());
    }
}
