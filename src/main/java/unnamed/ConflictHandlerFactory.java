/*
 * Wraps ConflictHandler's construction in a provider. The answer state, activity, dialog manager
 * and index listener are read from their providers only when get() runs, and each call builds a
 * new handler.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.exercise.sujective.ConflictHandler;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

/**
 * The dialog of an answer conflict with another device, on the page's answer state.
 */
public final class ConflictHandlerFactory {

    public static DependencyProvider<ConflictHandler> create(DependencyProvider<UserAnswerStateImpl> answerState,
                                                             DependencyProvider<BaseActivity> activity,
                                                             DependencyProvider<DialogManager> dialogManager,
                                                             DependencyProvider<IndexListener> indexListener) {
        return () -> new ConflictHandler(answerState.get(), activity.get(), dialogManager.get(), indexListener.get());
    }
}
