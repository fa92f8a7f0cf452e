package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * The dialog manager of a solution screen's activity.
 */
public final class DialogManagerFactory {

    public static DependencyProvider<DialogManager> create(DialogModule module) {
        return () -> module.provideActivity().getDialogManager();
    }
}
