/*
 * Collects a message dialog's settings in a Builder and turns them into the AlertDialog of a
 * MessageDialog. Callbacks maps MessageDialog's confirm and cancel onto positive and negative
 * clicks. build should be the last call, since setters called after it don't reach the dialog
 * already made. A set gravity is applied to the platform message view when the dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A message dialog with a confirm and an optional cancel button (an empty cancel text shows none).
 */
public class DialogBuilder {

    /** What the dialog's buttons and its dismissal report: a MessageDialog listener under these names. */
    public interface Callbacks extends MessageDialog.Listener {
        default void onPositiveClick() {
        }

        default void onNegativeClick() {
        }

        @Override
        default void onConfirm() {
            // Confirm is reported as a positive click, so a Callbacks implementation only needs to
            // override onPositiveClick.
            onPositiveClick();
        }

        @Override
        default void onCancel() {
            // Cancel is reported as a negative click; both click defaults do nothing unless
            // overridden.
            onNegativeClick();
        }
    }

    public static class Builder {
        public final Activity activity;
        public DialogManager host;
        public CharSequence title;
        public CharSequence message;
        public String confirmText = "确定";
        public String cancelText = "取消";
        public boolean cancelable = true;
        /**
         * -1 means no gravity was set, and build then leaves the message laid out as MessageDialog
         * makes it.
         */
        public int gravity = -1;
        public Callbacks callbacks;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHost(DialogManager host) {
            this.host = host;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            // Resolved at once through the activity, so the stored title is plain text, and a
            // later setTitle replaces it.
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int messageRes) {
            this.message = activity.getString(messageRes);
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmRes(int confirmRes) {
            this.confirmText = activity.getString(confirmRes);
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

        /** The message's gravity. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** The gravity of the dialog's content, which here is its message. */
        public Builder setContentGravity(int gravity) {
            return setGravity(gravity);
        }

        public Builder setCallbacks(Callbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public AlertDialog build() {
            // Built as a MessageDialog, whose cancel button shows unless its text is null.
            AlertDialog dialog = new MessageDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setConfirmText(confirmText)
                    .setCancelText(StringUtils.isEmpty(cancelText) ? null : cancelText)
                    .setCancelable(cancelable)
                    .setListener(callbacks)
                    .build().dialog;
            // By this point an empty cancel text has become null, so a dialog built after
            // setCancelText("") has only the confirm button.
            if (gravity != -1) {
                // The message view is looked up when the dialog is shown. If no view with
                // android.R.id.message is found, the gravity is not applied and nothing else
                // changes.
                dialog.setOnShowListener(d -> {
                    TextView messageView = dialog.findViewById(android.R.id.message);
                    if (messageView != null) {
                        messageView.setGravity(gravity);
                    }
                });
            }
            return dialog;
        }
    }
}
