/*
 * Adapts a Runnable to the tip dialog listener: confirming hands the runnable to
 * PenStateButton.runNow, while cancel and dismiss go to the shared default handlers in
 * TipDialogListenerDefaults.
 */
package unnamed;

import com.vallenix.android.question.common.fragment.BaseInputFragment;

public final class RunnableDismissListener implements BaseInputFragment.SmartpenTipDialog.TipDialogListener {
    public final Runnable task;

    @Override
    public void onCancel() {
        TipDialogListenerDefaults.onCancel(this);
    }

    @Override
    public void onDismiss() {
        TipDialogListenerDefaults.onDismiss(this);
    }

    public RunnableDismissListener(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void onConfirm() {
        BaseInputFragment.PenStateButton.runNow(this.task);
    }
}
