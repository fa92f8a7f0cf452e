package unnamed;

/**
 * The buttons of the "already handed in" dialog of ExerciseSubmitChecker: confirming opens the
 * exercise's report; either way the exercise page closes as handed in.
 */
public class ReportClickListener implements MessageDialog.Listener {
    public final ExerciseSubmitChecker checker;

    public ReportClickListener(ExerciseSubmitChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onConfirm() {
        ExerciseSubmitChecker.getNavigator(checker).openResult(ExerciseSubmitChecker.getActivity(checker));
        ExerciseSubmitChecker.getIndexListener(checker).onIndexChanged(-1, -1);
    }

    @Override
    public void onCancel() {
        ExerciseSubmitChecker.getIndexListener(checker).onIndexChanged(-1, -1);
    }
}
