/*
 * Each get() reads all four providers afresh, so the checker gets whatever activity, dialog
 * manager, index listener and navigator they give at that time.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;

/**
 * The subjective page's check before answering (ExerciseSubmitChecker), one per get().
 */
public final class SubmitCheckerFactory {

    public static DependencyProvider<ExerciseSubmitChecker> create(DependencyProvider<BaseActivity> activity,
                                                                   DependencyProvider<DialogManager> dialogManager,
                                                                   DependencyProvider<IndexListener> indexListener,
                                                                   DependencyProvider<ExerciseNavigator> navigator) {
        return () -> new ExerciseSubmitChecker(activity.get(), dialogManager.get(), indexListener.get(), navigator.get());
    }
}
