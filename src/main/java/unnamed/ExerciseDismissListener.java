/*
 * Listener for a message dialog tied to an exercise activity: dismissing the dialog submits the
 * exercise, while confirm and both cancel methods hand this listener to the shared DialogCallbacks
 * handlers.
 */
package unnamed;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity;

public class ExerciseDismissListener implements MessageDialog.ButtonListener {
    public final ExerciseActivity activity;

    public ExerciseDismissListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.submitExercise();
    }

    public void onCancel2() {
        DialogCallbacks.onCancel(this);
    }

    @Override
    public void onConfirm() {
        DialogCallbacks.onConfirm(this);
    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(this);
    }
}
