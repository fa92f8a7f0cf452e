package unnamed;

import com.vallenix.android.smartpen.manager.PenEnv;

/**
 * The smart pen's "ask for the permissions again" dialog: asking again runs the request once more,
 * leaving reports false.
 */
public class PermissionDialogListener implements ConfirmDialog.Listener {
    public final PenEnv penEnv;
    public final Callback<Boolean> callback;

    public PermissionDialogListener(PenEnv penEnv, Callback<Boolean> callback) {
        this.penEnv = penEnv;
        this.callback = callback;
    }

    @Override
    public void onPositiveClick() {
        penEnv.requestPermissions(callback);
    }

    @Override
    public void onNegativeClick() {
        callback.accept(false);
    }
}
