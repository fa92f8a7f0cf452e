package unnamed;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * Sent when a dialog fragment is cancelled or closed with its negative button.
 */
public class DismissEvent extends DialogIntentWrapper {
    public static final String ACTION = "DIALOG_CANCELED";

    public <T extends FbDialogFragment> DismissEvent(int componentHash, Class<T> dialogClass) {
        super(ACTION, componentHash, dialogClass);
    }
}
