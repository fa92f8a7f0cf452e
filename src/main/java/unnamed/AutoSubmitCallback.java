package unnamed;

/**
 * The time-up dialog of a countdown exercise: its only button submits the exercise.
 */
public class AutoSubmitCallback implements ConfirmDialog.Callback {
    public final ExerciseContext context;

    public AutoSubmitCallback(ExerciseContext context) {
        this.context = context;
    }

    @Override
    public void onPositiveClick() {
        context.getController().submit();
    }
}
