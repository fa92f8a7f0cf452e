/*
 * Listener for the download prompt built by ExerciseHelper$1. Confirming hands that observer's
 * PdfInfo to its callback, while show, cancel and dismiss go to the shared default handlers.
 */
package com.vallenix.android.gwy.question.exercise;

import unnamed.AlertDialog;
import unnamed.AlertDialogListenerDefaults;
import unnamed.DialogListenerDefaults;

public class DialogListener implements AlertDialog.Listener {
    /**
     * The observer whose captured callback and info are read at confirm time.
     */
    public final ExerciseHelper$1 outer;

    public DialogListener(ExerciseHelper$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        outer.val$callback.accept(outer.val$info);
    }

    @Override
    public void onShow() {
        AlertDialogListenerDefaults.onShow(this);
    }

    @Override
    public void onCancel() {
        DialogListenerDefaults.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogListenerDefaults.onDismiss(this);
    }
}
