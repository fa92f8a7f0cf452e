package unnamed;

import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * The broadcast of a dialog's confirm button, read back: which dialog, shown by which screen.
 */
public class DialogButtonClickIntent extends DialogIntentWrapper {

    public DialogButtonClickIntent(Intent intent) {
        super(intent);
    }

    public <T extends FbDialogFragment> boolean matches(FbActivity activity, Class<T> dialogClass) {
        return isSameDialogFor(activity, dialogClass);
    }
}
