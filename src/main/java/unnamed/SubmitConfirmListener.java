package unnamed;

/**
 * The "submit with questions left open?" dialog of an exercise view: confirming submits.
 */
public class SubmitConfirmListener implements ConfirmDialog.Listener {
    public final ExerciseView exerciseView;
    public final ExerciseController controller;

    public SubmitConfirmListener(ExerciseView exerciseView, ExerciseController controller) {
        this.exerciseView = exerciseView;
        this.controller = controller;
    }

    @Override
    public void onPositiveClick() {
        controller.submit();
    }
}
