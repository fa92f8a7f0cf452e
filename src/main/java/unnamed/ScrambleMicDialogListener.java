/*
 * Button listener for a mic dialog that keeps the helper, activity, dialog manager and live engine
 * it needs on confirm. Confirm starts the helper's permission request with all four. Cancel and
 * dismiss are passed, with this listener, to DialogCallbacks.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.truman.engine.LiveEngine;

public class ScrambleMicDialogListener implements MessageDialog.ButtonListener {
    public final ScrambleMicHelper micHelper;
    public final FragmentActivity activity;
    public final DialogManager dialogManager;
    public final LiveEngine liveEngine;

    public ScrambleMicDialogListener(ScrambleMicHelper micHelper, FragmentActivity activity,
                                     DialogManager dialogManager, final LiveEngine liveEngine) {
        this.micHelper = micHelper;
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.liveEngine = liveEngine;
    }

    @Override
    public void onConfirm() {
        // The helper instance is passed explicitly because startPermissionRequest is static and
        // takes it as its first argument.
        ScrambleMicHelper.startPermissionRequest(micHelper, activity, dialogManager, liveEngine);
    }

    public void onCancel2() {

    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogCallbacks.onDismiss(this);
    }
}
