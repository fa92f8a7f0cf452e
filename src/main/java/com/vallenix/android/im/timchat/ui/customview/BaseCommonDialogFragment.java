/*
 * Template for two-button dialogs: buildDialog makes the Dialog from createDialog and inflates the
 * subclass layout, then onDialogCreated runs setupDialogView before bindButtons wires the buttons.
 * Subclasses supply the layout and body and may override the dialog theme, button texts and
 * colours, and the click handlers.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

import unnamed.DialogEvent;
import com.vallenix.android.im.R;

/**
 * 弹框基类
 *
 */
public abstract class BaseCommonDialogFragment extends FbDialogFragment {

    @Override
    public Dialog buildDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        // The layout from getLayoutId() must contain TextViews with ids btn_positive and
        // btn_negative, because bindButtons looks them up and uses them directly.
        dialog.setContentView(LayoutInflater.from(getFbActivity()).inflate(getLayoutId(), null));
        return dialog;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // Body setup runs before buttons are bound, so subclasses fill their views first.
        setupDialogView(dialog);
        bindButtons(dialog);
    }

    protected abstract void setupDialogView(Dialog dialog);

    protected Dialog createDialog() {
        return new Dialog(getFbActivity(), R.style.Fb_Dialog);
    }


    protected void bindButtons(Dialog dialog) {
        TextView positiveButton = dialog.findViewById(R.id.btn_positive);
        positiveButton.setText(getPositiveText());
        positiveButton.setTextColor(getPositiveColor());
        TextView negativeButton =  (TextView) dialog.findViewById(R.id.btn_negative);
        negativeButton.setText(getNegativeText());
        negativeButton.setTextColor(getNegativeColor());

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });
    }

    protected abstract int getLayoutId();

    protected int getPositiveColor() {
        return getResources().getColor(R.color.text_blue);
    }

    protected int getNegativeColor() {
        return getResources().getColor(R.color.text_blue);
    }

    protected String getPositiveText() {
        return getString(R.string.ok);
    }

    protected String getNegativeText() {
        return getString(R.string.cancel);
    }

    /**
     * Closes the dialog, then broadcasts a DialogEvent carrying this fragment's arguments, so the
     * listener gets the same data the dialog was opened with.
     */
    protected void onPositiveClick() {
        dismiss();
        DialogEvent event = new DialogEvent(this);
        event.putArguments(getArguments());
        dialogBroadcaster.send(event);
    }

    /**
     * Closing with the negative button is reported as a cancel, not as a DialogEvent.
     */
    protected void onNegativeClick() {
        dismiss();
        notifyCancel();
    }
}
