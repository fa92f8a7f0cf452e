package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.kaoyan.common.multioccupied.MultiOccupiedLogic;

/**
 * What a screen gives MultiOccupiedLogic for the "signed in on another device" dialog: where to
 * show it, its message, and what to do once the user takes the session over (positive) or leaves
 * (negative).
 */
public class MultiOccupiedDialog {

    private final Context context;
    private final MarkRenderer renderer;
    private final DialogManager dialogManager;
    private final String message;
    private final Callback<Void> onPositive;
    private final Callback<Void> onNegative;

    public MultiOccupiedDialog(Context context, MarkRenderer renderer, DialogManager dialogManager,
                               String message, Callback<Void> onPositive, Callback<Void> onNegative) {
        this.context = context;
        this.renderer = renderer;
        this.dialogManager = dialogManager;
        this.message = message;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    /** Whether an occupied dialog is already up on this screen, so a second one is not stacked. */
    public boolean isShowing() {
        for (Dialog dialog : dialogManager.dialogs) {
            if (dialog instanceof MultiOccupiedLogic.OccupiedDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public Context getContext() {
        return context;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public MarkRenderer getRenderer() {
        return renderer;
    }

    public String getMessage() {
        return message;
    }

    public Callback<Void> getOnPositive() {
        return onPositive;
    }

    public Callback<Void> getOnNegative() {
        return onNegative;
    }
}
