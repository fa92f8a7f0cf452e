/*
 * Shows a modal alert with an optional title, an optional message and up to two buttons. Callers
 * fill a Builder, or call AlertDialogFactory.create, which fills one for them, and build() copies
 * every Builder field into the constructor. onCreate inflates the layout, binds the views through
 * ButterKnife, then applies texts, visibility, gravity, sizes and styles. Empty texts hide their
 * views, and a zero color or background resource keeps the layout's look. Each button click
 * dismisses the dialog first and then calls the matching AlertDialogListener method.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.BaseDialog;
import unnamed.DensityUtil;
import unnamed.StringUtil;

public class AlertDialog extends BaseDialog {
    /**
     * Both callbacks come only from the two button clicks in onCreate, after dismiss(); cancelling
     * by tapping the root calls neither of them.
     */
    public interface AlertDialogListener extends BaseDialog.DialogListener {
        void onPositive();

        void onNegative();
    }


    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before the dialog is created.
     */
    @BindView(R.id.dialog_mask)
    public View maskView;
    @BindView(R.id.dialog_title)
    public TextView titleView;
    @BindView(R.id.dialog_message)
    public TextView messageView;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText = "确定";
    public CharSequence negativeText = "取消";
    /**
     * Zero means "leave the button's own color": onCreate applies a color only when it is
     * non-zero.
     */
    public int positiveTextColor;
    public int negativeTextColor;
    /**
     * A single resource is used for both buttons, as the secondary style on the negative button
     * and the primary style on the positive one; zero skips both style calls.
     */
    public int buttonBgRes;
    public boolean cancelable = true;
    /**
     * Passed unchanged to TextView.setGravity; the Builder supplies Gravity.CENTER unless a caller
     * overrides it.
     */
    public int titleGravity;
    public int messageGravity;

    public AlertDialog(Context context, DialogManager manager, CharSequence title,
            CharSequence Message, CharSequence positiveText, CharSequence negativeText, int positiveTextColor,
            int negativeTextColor, int buttonBgRes, boolean cancelable, AlertDialogListener listener,
            int titleGravity, int messageGravity) {
        super(context, manager, listener);
        super.dialogManager = manager;
        this.title = title;
        this.message = Message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveTextColor = positiveTextColor;
        this.negativeTextColor = negativeTextColor;
        this.buttonBgRes = buttonBgRes;
        this.cancelable = cancelable;
        this.titleGravity = titleGravity;
        this.messageGravity = messageGravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_default, null);
        setContentView(root);
        // Binding has to follow inflation and come before every use of titleView, messageView or
        // the buttons below, or those fields would still be null.
        ButterKnife.bind(this, root);

        // When cancelable, any tap on the root that no child consumes, including on the mask,
        // cancels the dialog; when it isn't, the root gets no click handler at all.
        setCancelable(cancelable);
        if (cancelable) {
            root.setOnClickListener(v -> {
                cancel();
            });
        }

        titleView.setText(title);
        // GONE rather than INVISIBLE, so an empty title takes no space and the message moves up.
        titleView.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setGravity(titleGravity);

        messageView.setText(message);
        messageView.setVisibility(StringUtil.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setGravity(messageGravity);

        {
            // Example: with negativeText empty, only the positive button shows, at 160x44 dp; with
            // both texts set, each button is 115x40 dp, converted by DensityUtil.dpToPx.
            if (StringUtil.isEmpty(negativeText)) {
                negativeBtn.setVisibility(View.GONE);
                positiveBtn.setWidth(DensityUtil.dpToPx(160f));
                positiveBtn.setHeight(DensityUtil.dpToPx(44f));
            } else {
                positiveBtn.setWidth(DensityUtil.dpToPx(115f));
                positiveBtn.setHeight(DensityUtil.dpToPx(40f));
                negativeBtn.setWidth(DensityUtil.dpToPx(115f));
                negativeBtn.setHeight(DensityUtil.dpToPx(40f));
                if (buttonBgRes != 0) {
                    negativeBtn.setSecondaryStyle(buttonBgRes);
                }
                if (negativeTextColor != 0) {
                    negativeBtn.setTextColor(negativeTextColor);
                }
                negativeBtn.setText(negativeText);

            }
        }

        {
            // If both texts are empty, no button shows, and a dialog built with cancelable false
            // can then only be closed from code.
            if (StringUtil.isEmpty(positiveText)) {
                positiveBtn.setVisibility(View.GONE);
            } else {
                if (buttonBgRes != 0) {
                    positiveBtn.setPrimaryStyle(buttonBgRes);
                }
                if (positiveTextColor != 0) {
                    positiveBtn.setTextColor(positiveTextColor);
                }
                positiveBtn.setText(positiveText);
            }
        }

        // The dialog is dismissed before the listener runs. The listener is cast to
        // AlertDialogListener because BaseDialog keeps it as its base Callback type.
        positiveBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((AlertDialogListener) callback).onPositive();
            }
        });

        negativeBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((AlertDialogListener) callback).onNegative();
            }
        });
    }

    /**
     * One-call creation: gravities keep the Builder's CENTER defaults, and colors and background
     * stay 0, so the layout defaults apply.
     */
    public static class AlertDialogFactory {

        /**
         * The returned dialog has not been shown yet; the caller must show it.
         */
        public static AlertDialog create(Activity activity, DialogManager dialogManager,
                String title, String message,
                String positiveText, String negativeText,
                boolean cancelable, AlertDialogListener listener) {
            Builder builder = new Builder(activity);
            builder.setManager(dialogManager);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveText(positiveText);
            builder.setNegativeText(negativeText);
            builder.setCancelable2(cancelable);
            builder.setListener(listener);
            return builder.build();
        }

    }

    /**
     * Holds every dialog option with its default value; each setter returns this for chaining, and
     * nothing is checked until build().
     */
    public static class Builder {
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText = "确定";
        public CharSequence negativeText = "取消";
        public int titleGravity = Gravity.CENTER;
        public int messageGravity = Gravity.CENTER;
        public int positiveTextColor;
        public int negativeTextColor;
        public int buttonBgRes;
        public boolean cancelable = true;
        public AlertDialogListener listener;

        public DialogManager manager;
        public Context context;

        /**
         * A non-Activity context is only logged as an error; it is still stored and passed to the
         * dialog.
         */
        public Builder(Context context) {
            this.context = context;
            if (!(context instanceof Activity)) {
                Log.e(Builder.class.getName(), "context is not Activity");
            }
        }

        public Builder setManager(DialogManager manager) {
            this.manager = manager;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * The string is resolved at once through the context's resources, so whichever of
         * setPositiveText and setPositiveTextRes is called last wins.
         */
        public Builder setPositiveTextRes(int resId) {
            setPositiveText(context.getResources().getString(resId));
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder setMessageRes(int resId) {
            setMessage(context.getResources().getString(resId));
            return this;
        }

        /**
         * Sets the same flag that onCreate uses both for setCancelable and for the root
         * tap-to-cancel handler.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(AlertDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Every call creates a new dialog, so one Builder can produce several. The arguments are
         * positional, and the constructor takes the listener before the two gravities, unlike the
         * field order here, so the two lists must be changed together.
         */
        public AlertDialog build() {
            return new AlertDialog(this.context, this.manager, this.title, this.message, this.positiveText,
                    this.negativeText, this.positiveTextColor, this.negativeTextColor, this.buttonBgRes,
                    this.cancelable, this.listener, this.titleGravity, this.messageGravity);
        }
    }

}
