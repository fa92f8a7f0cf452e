package unnamed;

import android.app.Activity;

/**
 * The app's message dialog (MessageDialog) under the name, and with the button words, that the
 * download prompts use: a positive and a negative text, a listener that also hears the show.
 */
public class AlertDialog extends MessageDialog {

    public interface Listener extends MessageDialog.Listener {
        default void onShow() {
        }
    }

    public AlertDialog(android.app.AlertDialog dialog) {
        super(dialog);
    }

    public static class Builder extends MessageDialog.Builder {

        public Builder(Activity activity) {
            super(activity);
        }

        public Builder setPositiveText(String text) {
            setConfirmText(text);
            return this;
        }

        /** null leaves the dialog with its positive button only. */
        public Builder setNegativeText(String text) {
            setCancelText(text);
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(build().dialog);
            if (listener instanceof Listener) {
                dialog.dialog.setOnShowListener(d -> ((Listener) listener).onShow());
            }
            return dialog;
        }
    }
}
