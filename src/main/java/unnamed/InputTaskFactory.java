/*
 * Builds InputTask objects for a question id and index, taking the rest of each task's
 * dependencies from six providers stored at construction. The instance create(questionId, index),
 * required by SubjectiveManualControl.DialogProvider, calls get() on every provider. It passes
 * those results with the two arguments to newInstance, which hands them unchanged to the InputTask
 * constructor. The static create is a plain factory that mirrors the constructor.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.exercise.sujective.input.ImageProcessor;

public final class InputTaskFactory implements SubjectiveManualControl.DialogProvider {
    public final DependencyProvider<FragmentActivity> activityProvider;
    public final DependencyProvider<DialogManager> dialogManagerProvider;
    public final DependencyProvider<AnswerImageStore> environmentProvider;
    public final DependencyProvider<ImageProcessor> imageProcessorProvider;
    public final DependencyProvider<? extends UserAnswerStore> answerStoreProvider;
    public final DependencyProvider<String> textProvider;

    /**
     * Takes providers in the same order as the constructor: text, image processor, environment,
     * activity, dialog manager, answer store.
     */
    public static InputTaskFactory create(
            DependencyProvider<String> textProvider,
            DependencyProvider<ImageProcessor> imageProcessorProvider,
            DependencyProvider<AnswerImageStore> environmentProvider,
            DependencyProvider<FragmentActivity> activityProvider,
            DependencyProvider<DialogManager> dialogManagerProvider,
            DependencyProvider<? extends UserAnswerStore> answerStoreProvider) {
        return new InputTaskFactory(
                textProvider,
                imageProcessorProvider,
                environmentProvider,
                activityProvider,
                dialogManagerProvider,
                answerStoreProvider);
    }

    /**
     * Arguments are forwarded by position, so their order must match the InputTask constructor.
     */
    public static InputTask newInstance(
            String text,
            ImageProcessor imageProcessor,
            AnswerImageStore environment,
            FragmentActivity activity,
            DialogManager dialogManager,
            UserAnswerStore answerStore,
            long questionId,
            int index) {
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

    @Override
    public InputTask create(long questionId, int index) {
        // Each call asks every provider again, so a task receives whatever each provider returns
        // at that moment, plus the caller's id and index.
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
            DependencyProvider<String> textProvider,
            DependencyProvider<ImageProcessor> imageProcessorProvider,
            DependencyProvider<AnswerImageStore> environmentProvider,
            DependencyProvider<FragmentActivity> activityProvider,
            DependencyProvider<DialogManager> dialogManagerProvider,
            DependencyProvider<? extends UserAnswerStore> answerStoreProvider) {
        // Providers are only stored here; no dependency is obtained until create(questionId,
        // index) runs.
        this.textProvider = textProvider;
        this.imageProcessorProvider = imageProcessorProvider;
        this.environmentProvider = environmentProvider;
        this.activityProvider = activityProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.answerStoreProvider = answerStoreProvider;
    }
}
