/*
 * Supplies the DialogManager held by the activity that a DialogModule exposes, either through an
 * instance bound to one module or through the static method that takes the module directly.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;

public final class DialogManagerProvider implements Provider<DialogManager> {

    public final DialogModule module;

    public DialogManagerProvider(DialogModule module) {
        this.module = module;
    }

    public static DialogManagerProvider create(DialogModule module) {
        return new DialogManagerProvider(module);
    }

    public static DialogManager provideDialogManager(DialogModule instance) {
        DialogManager manager = instance.provideActivity().getDialogManager();
        Preconditions2.checkNotNull(manager);
        return manager;
    }

    @Override
    public DialogManager get() {
        // Each call asks the module again, and nothing is cached between calls.
        return provideDialogManager(module);
    }
}
