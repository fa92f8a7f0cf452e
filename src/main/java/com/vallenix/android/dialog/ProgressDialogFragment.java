package com.vallenix.android.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Progress dialog fragment opened through DialogManager.showDialog; the text comes from
 * getMessage() (FbProgressDialogFragment's), and onCancelFinish() runs after the user cancelled it.
 */
public class ProgressDialogFragment extends FbProgressDialogFragment {

    public boolean cancelable() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return cancelable();
    }

    /**
     * Called once the dialog was cancelled and its dismiss event was sent.
     */
    public void onCancelFinish() {
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnCancelListener(dialog -> {
            postDismissEvent();
            onCancelFinish();
        });
    }
}
