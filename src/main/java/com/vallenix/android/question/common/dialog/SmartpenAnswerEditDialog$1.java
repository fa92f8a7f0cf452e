/*
 * An API observer that hides the activity's progress indicator in onFinish and dismisses the held
 * dialog in onSuccess, but only when the result is true; a false result leaves the dialog open.
 */
package com.vallenix.android.question.common.dialog;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import unnamed.DismissibleDialog;

public class SmartpenAnswerEditDialog$1 extends BaseApiObserver<Boolean> {

    public final FbActivity activity;

    public final DismissibleDialog dialog;

    public SmartpenAnswerEditDialog$1(DismissibleDialog dialog, FbActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.getDialogManager().dismissProgress();
    }

    @Override
    public void onSuccess(Boolean bool) {
        if (bool) {
            this.dialog.dismiss();
        }
    }
}
