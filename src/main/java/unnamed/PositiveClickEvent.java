package unnamed;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * Sent when the positive button of a dialog fragment is clicked.
 */
public class PositiveClickEvent extends DialogIntentWrapper {
    public static final String ACTION = "DIALOG_BUTTON_CLICKED";

    public PositiveClickEvent(FbDialogFragment dialog) {
        super(ACTION, dialog.getComponentHash(), dialog.getClass());
        intent.putExtra("button", "positive");
    }
}
