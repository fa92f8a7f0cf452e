/*
 * Shows a confirm/cancel dialog whose title, message, button texts, colors and gravities are fixed
 * at construction and applied to an inflated vertical alert layout in onCreate. A dialog comes
 * from Builder, where many alias setters feed the same few fields before build; from
 * Factory.create in one call; or from the theme constructor. Each button tap first dismisses the
 * dialog. It then notifies the BaseDialog callback as a ConfirmCallback, then the Listener, and
 * finally reports the click to analytics. A title, message or button text that
 * StringUtils2.isEmpty reports empty hides its view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.vallenix.android.app.ui.databinding.AlertDialogVerticalBinding;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConfirmDialog extends BaseDialog {
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence confirmText;
    public final CharSequence cancelText;
    /**
     * Zero keeps the layout's own button text color, because onCreate applies only nonzero colors,
     * and the same holds for cancelColor.
     */
    public final int confirmColor;
    public final int cancelColor;
    public final boolean cancelable;
    public final int titleGravity;
    public final int messageGravity;
    public AlertDialogVerticalBinding binding;
    /**
     * Not a constructor argument: Builder.build or the theme constructor sets it, and onCreate
     * reads it to wire clicks and dismiss, so it has to be set before the dialog is created.
     */
    public Listener listener;

    /** The other callers' form: the button that was tapped by its side, and the dismiss. */
    public interface Listener {
        /**
         * On a positive tap this runs after onPositiveClick on the same listener; every method
         * defaults to doing nothing, so a listener overrides only the events it needs.
         */
        default void onConfirm() {
        }

        default void onPositiveClick() {
        }

        default void onNegativeClick() {
        }

        /**
         * Installed as the dialog's dismiss listener in onCreate, so it fires after either button
         * (both dismiss) and after a cancel as well.
         */
        default void onDismiss() {
        }
    }

    /** The builders' callback(...) form: the same as a Listener. */
    public interface Callback extends Listener {
    }

    /** Another callers' form: onPositive/onNegative for the two buttons. */
    public interface Callbacks extends Listener {
        default void onPositive() {
        }

        default void onNegative() {
        }

        /**
         * Routes the Listener button events to onPositive and onNegative, so an implementer of
         * Callbacks overrides only those two.
         */
        @Override
        default void onPositiveClick() {
            onPositive();
        }

        @Override
        default void onNegativeClick() {
            onNegative();
        }
    }

    /** A dialog in one call: message, title, positive and negative texts, cancelable, listener. */
    public static class Factory {
        public static ConfirmDialog create(Context context, DialogManager dialogManager, CharSequence message, CharSequence title, CharSequence positiveText, CharSequence negativeText, boolean cancelable, Listener listener) {
            return new Builder(context).setDialogManager(dialogManager).setMessage(message).setTitle(title).setPositiveText(positiveText).setNegativeText(negativeText).setCancelable(cancelable).setListener(listener).build();
        }
    }

    /**
     * The first constructor accepts only this type and the theme constructor passes null, so the
     * casts to ConfirmCallback in onCreate's click handlers always hold.
     */
    public interface ConfirmCallback extends BaseDialog.Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Leaves listener null; Builder.build assigns it right after this call.
     */
    public ConfirmDialog(Context context, DialogManager dialogManager, CharSequence title, CharSequence message, CharSequence confirmText, CharSequence cancelText, int confirmColor, int cancelColor, int titleGravity, int messageGravity, boolean cancelable, ConfirmCallback callback) {
        super(context, dialogManager, callback);
        this.dialogManager = dialogManager;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmColor = confirmColor;
        this.cancelColor = cancelColor;
        this.cancelable = cancelable;
        this.titleGravity = titleGravity;
        this.messageGravity = messageGravity;
    }

    /** The screen's DialogManager, a theme, centered texts, cancelable, and the listener. */
    public ConfirmDialog(Context context, int themeId, CharSequence message, CharSequence title, CharSequence confirmText, CharSequence cancelText, Listener listener) {
        // Takes the DialogManager from the context when that is an FbActivity, otherwise null, and
        // passes no BaseDialog callback, so only the Listener hears button taps. Note that message
        // comes before title in this argument list.
        super(context, context instanceof FbActivity ? ((FbActivity) context).getDialogManager() : null, null, themeId);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmColor = 0;
        this.cancelColor = 0;
        this.cancelable = true;
        this.titleGravity = Gravity.CENTER;
        this.messageGravity = Gravity.CENTER;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only from here on, so it is null until the dialog is created.
        this.binding = AlertDialogVerticalBinding.inflate(getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.binding.dialogTitle.setText(this.title);
        this.binding.dialogTitle.setGravity(this.titleGravity);
        this.binding.dialogTitle.setVisibility(StringUtils2.isEmpty(this.title) ? View.GONE : View.VISIBLE);
        this.binding.dialogMessage.setText(this.message);
        this.binding.dialogMessage.setGravity(this.messageGravity);
        this.binding.dialogMessage.setVisibility(StringUtils2.isEmpty(this.message) ? View.GONE : View.VISIBLE);
        // Hiding the negative button gives a single-button dialog; Builder starts with both texts
        // non-empty, so a caller clears one to get this.
        if (StringUtils2.isEmpty(this.cancelText)) {
            this.binding.negativeButton.setVisibility(View.GONE);
        } else {
            if (this.cancelColor != 0) {
                this.binding.negativeButton.setTextColor(this.cancelColor);
            }
            this.binding.negativeButton.setText(this.cancelText);
            this.binding.negativeButton.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmpty(this.confirmText)) {
            this.binding.positiveButton.setVisibility(View.GONE);
        } else {
            if (this.confirmColor != 0) {
                this.binding.positiveButton.setTextColor(this.confirmColor);
            }
            this.binding.positiveButton.setText(this.confirmText);
            this.binding.positiveButton.setVisibility(View.VISIBLE);
        }
        // The positive button reports onConfirm and the negative button reports onCancel.
        this.binding.positiveButton.setOnClickListener(
                view -> {
                    // The dialog is dismissed before any callback runs; onPositiveClick is then
                    // called before onConfirm.
                    dismiss();
                    if (this.callback != null) {
                        ((ConfirmCallback) this.callback).onConfirm();
                    }
                    if (this.listener != null) {
                        this.listener.onPositiveClick();
                        this.listener.onConfirm();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
        this.binding.negativeButton.setOnClickListener(
                view -> {
                    // The negative path calls only onNegativeClick on the listener; Listener has
                    // no cancel counterpart of onConfirm.
                    dismiss();
                    if (this.callback != null) {
                        ((ConfirmCallback) this.callback).onCancel();
                    }
                    if (this.listener != null) {
                        this.listener.onNegativeClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
        // With cancelable false, back press does not cancel, and the root-view handler below is
        // not installed.
        this.setCancelable(this.cancelable);
        if (this.listener != null) {
            setOnDismissListener(dialog -> this.listener.onDismiss());
        }
        if (this.cancelable) {
            // Tapping the layout's root cancels the dialog; unlike the negative button this calls
            // neither onCancel nor onNegativeClick, although onDismiss still fires.
            this.binding.getRoot().setOnClickListener(view -> {
                cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Holds settings in public fields until build or create; many setters are aliases that end in
     * the same field, e.g. positiveButton, setPositiveText and setConfirmTextRes all go through
     * setConfirmText. Defaults are centered title and message, cancelable, zero colors, and
     * non-empty confirm and cancel labels.
     */
    public static class Builder {
        public final Context context;
        public DialogManager dialogManager;
        public CharSequence title;
        public CharSequence message;
        public CharSequence confirmText = "确定";
        public CharSequence cancelText = "取消";
        public int confirmColor;
        public int cancelColor;
        public int titleGravity = Gravity.CENTER;
        public int messageGravity = Gravity.CENTER;
        public boolean cancelable = true;
        public ConfirmCallback callback;
        public Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Overloaded by setCallback(Listener) below: the argument's static type decides the field,
         * a ConfirmCallback getting onConfirm/onCancel and a Listener getting the click and
         * dismiss events.
         */
        public Builder setCallback(ConfirmCallback callback) {
            this.callback = callback;
            return this;
        }

        public ConfirmDialog build() {
            // The callback goes through the constructor and the listener is attached afterwards;
            // each call makes a new dialog that shares the same listener object.
            ConfirmDialog dialog = new ConfirmDialog(this.context, this.dialogManager, this.title, this.message, this.confirmText, this.cancelText, this.confirmColor, this.cancelColor, this.titleGravity, this.messageGravity, this.cancelable, this.callback);
            dialog.listener = this.listener;
            return dialog;
        }

        public ConfirmDialog create() {
            return build();
        }

        public Builder dialogManager(DialogManager dialogManager) {
            return setDialogManager(dialogManager);
        }

        public Builder message(CharSequence message) {
            return setMessage(message);
        }

        public Builder positiveButton(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder negativeButton(CharSequence text) {
            return setCancelText(text);
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDialogManager(DialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        // The other callers' forms of the setters above.

        public Builder setCallback(Listener callback) {
            return setListener(callback);
        }

        public Builder callback(Listener callback) {
            return setListener(callback);
        }

        /**
         * The assignment happens in listener(...), so setCallback(Listener), callback and
         * setListener all take this one path.
         */
        public Builder setListener(Listener listener) {
            return listener(listener);
        }

        public Builder setManager(DialogManager dialogManager) {
            return setDialogManager(dialogManager);
        }

        /**
         * Takes a DialogManager and stores it just as setDialogManager does; the Builder's context
         * stays the one given to its constructor.
         */
        public Builder setContext(DialogManager dialogManager) {
            return setDialogManager(dialogManager);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(CharSequence title) {
            return setTitle(title);
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /**
         * Changes only the message gravity; Builder has no title gravity setter, so the title
         * stays centered.
         */
        public Builder setGravity(int gravity) {
            return setMessageGravity(gravity);
        }

        public Builder setPositiveText(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder setPositiveButton(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder setPositiveButtonText(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder positiveText(CharSequence text) {
            return setConfirmText(text);
        }

        /**
         * Resolves resId through context.getString right away and stores the text, not the id.
         */
        public Builder setConfirmTextRes(int resId) {
            return setConfirmText(context.getString(resId));
        }

        public Builder setNegativeText(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setNegativeButton(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setNegativeButtonText(CharSequence text) {
            return setCancelText(text);
        }

        public Builder negativeText(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setCancelTextRes(int resId) {
            return setCancelText(context.getString(resId));
        }
    }

}
