package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.exercise.sujective.input.ImageProcessor;

/**
 * Keeps one provider per InputTask dependency. Values are fetched from the providers each time a
 * task is built, not when the factory is constructed.
 */
public final class InputTaskFactory {
    public final xv8<FragmentActivity> activityProvider;
    public final xv8<DialogManager> dialogManagerProvider;
    public final xv8<InputEnvironment> environmentProvider;
    public final xv8<ImageProcessor> imageProcessorProvider;
    public final xv8<UserAnswerStore> answerStoreProvider;
    public final xv8<String> textProvider;

    /**
     * The parameter order here is text, image processor, environment, activity, dialog manager,
     * answer store. This differs from the field order, so callers must follow the parameters, not
     * the fields.
     */
    public static InputTaskFactory create(
            xv8<String> textProvider,
            xv8<ImageProcessor> imageProcessorProvider,
            xv8<InputEnvironment> environmentProvider,
            xv8<FragmentActivity> activityProvider,
            xv8<DialogManager> dialogManagerProvider,
            xv8<UserAnswerStore> answerStoreProvider) {
        return new InputTaskFactory(
                textProvider,
                imageProcessorProvider,
                environmentProvider,
                activityProvider,
                dialogManagerProvider,
                answerStoreProvider);
    }

    public static InputTask newInstance(
            String text,
            ImageProcessor imageProcessor,
            InputEnvironment environment,
            FragmentActivity activity,
            DialogManager dialogManager,
            UserAnswerStore answerStore,
            long questionId,
            int index) {
        // The argument order must match InputTask's constructor, because several parameters could
        // be swapped without a type error.
        return new InputTask(
                text,
                imageProcessor,
                environment,
                activity,
                dialogManager,
                answerStore,
                questionId,
                index);
    }

    /**
     * Only questionId and index differ per call. Every call asks all six providers again and
     * returns a new task.
     */
    public InputTask get(long questionId, int index) {
        return newInstance(
                textProvider.get(),
                imageProcessorProvider.get(),
                environmentProvider.get(),
                activityProvider.get(),
                dialogManagerProvider.get(),
                answerStoreProvider.get(),
                questionId,
                index);
    }

    // Constructor
    public InputTaskFactory(
            xv8<String> textProvider,
            xv8<ImageProcessor> imageProcessorProvider,
            xv8<InputEnvironment> environmentProvider,
            xv8<FragmentActivity> activityProvider,
            xv8<DialogManager> dialogManagerProvider,
            xv8<UserAnswerStore> answerStoreProvider) {
        this.textProvider = textProvider;
        this.imageProcessorProvider = imageProcessorProvider;
        this.environmentProvider = environmentProvider;
        this.activityProvider = activityProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.answerStoreProvider = answerStoreProvider;
    }
}
