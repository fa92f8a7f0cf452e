/*
 * Wraps an AlertDialog that its Builder assembles. The builder collects a title, a message, button
 * texts, cancelability and one listener. build() creates the AlertDialog with a confirm button, an
 * optional cancel button and a dismiss hook, and each of them calls the listener only if one is
 * set. show and dismiss act on that one AlertDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A message with a confirm and (unless its text is null) a cancel button; the listener hears
 * which was tapped and when the dialog goes away.
 */
public class MessageDialog {

    /**
     * Every callback defaults to doing nothing, so a caller overrides only the ones it needs.
     * AlertDialog buttons dismiss the dialog, so onDismiss follows onConfirm or onCancel.
     */
    public interface Listener {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    /** The listener under the name that some callers use. */
    public interface ButtonListener extends Listener {
    }

    public final AlertDialog dialog;

    public MessageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        public final Activity activity;
        public DialogManager manager;
        public CharSequence title;
        public CharSequence message;
        /**
         * The default labels are the Chinese words for confirm and cancel.
         */
        public String confirmText = "确定";
        /**
         * Setting this to null leaves out the cancel button, so only confirm is shown.
         */
        public String cancelText = "取消";
        /**
         * When false, the back key and outside touches don't dismiss the dialog; only a button or
         * dismiss() closes it.
         */
        public boolean cancelable = true;
        /**
         * The click and dismiss lambdas read this field when they fire, not when build() runs. A
         * listener set on the builder after build() still receives the built dialog's events.
         */
        public Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setManager(DialogManager manager) {
            this.manager = manager;
            return this;
        }

        public Builder setDialogManager(DialogManager manager) {
            return setManager(manager);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public MessageDialog build() {
            // A null title or message leaves that part out of the dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, (d, w) -> {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    });
            if (cancelText != null) {
                b.setNegativeButton(cancelText, (d, w) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
            }
            // Fires on every dismissal: after either button, on back or outside touch when
            // cancelable, and on an explicit dismiss().
            b.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onDismiss();
                }
            });
            // create() does not show the dialog; the caller still has to call show() on the
            // result.
            return new MessageDialog(b.create());
        }
    }

    /** The builder under the name that some callers use. */
    public static class MessageDialogBuilder extends Builder {

        public MessageDialogBuilder(Activity activity) {
            super(activity);
        }
    }
}
