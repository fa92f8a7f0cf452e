package com.vallenix.android.moment.post.create;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The progress dialog of the post screens: show() opens it over a screen (through the screen's
 * dialog manager), dismiss() closes the one shown last.
 */
final class LoadingHelper {

    static DialogManager shown;

    private LoadingHelper() {
    }

    static void show(FbActivity activity, String message) {
        shown = activity.getDialogManager();
        shown.showProgress(activity, message);
    }

    static void dismiss() {
        if (shown != null) {
            shown.dismissProgress();
            shown = null;
        }
    }
}
