/*
 * Shows a fixed-width tip dialog for PDF exercises with a close button and an acknowledge button.
 * createDialog inflates the layout from getLayoutId, wires both buttons, and lets a tap outside
 * the content dismiss the dialog only when isOutsideCancelable says so. Subclasses change the
 * layout or the outside-tap behaviour by overriding those two methods.
 */
package com.vallenix.android.question.common.pdf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.question.common.R;

import unnamed.DensityUtils;
import unnamed.PdfTipEvent;
import unnamed.ViewUtils;

public class ExercisePdfTipDialog extends FbDialogFragment {

    public Button knowButton;
    public ImageView closeButton;
    public LayoutInflater layoutInflater;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        layoutInflater = LayoutInflater.from(getFbActivity());
        View rootView = layoutInflater.inflate(getLayoutId(), null);
        dialog.setContentView(rootView);
        // The Dialog and the hosting fragment get the same cancelable flag, so back-press handling
        // agrees between them.
        dialog.setCancelable(isDialogCancelable());
        setCancelable(isDialogCancelable());
        ViewGroup dialogRoot = rootView.findViewById(R.id.dialog_root);
        ViewGroup container = rootView.findViewById(R.id.dialog_container);
        closeButton = rootView.findViewById(R.id.close_btn);
        knowButton = rootView.findViewById(R.id.know_btn);

        // Width is fixed at 300dp converted to pixels, and height follows the content.
        ViewUtils.setSize(container, DensityUtils.dp(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        closeButton.setOnClickListener(
                v -> {
                    // The close path calls dismissFromClose before dismiss; the acknowledge button
                    // below skips that call.
                    dismissFromClose();
                    dismiss();
                });
        knowButton.setOnClickListener(
                v -> {
                    dismiss();
                    // The event carries this dialog and is dispatched through presenter after the
                    // dialog is dismissed.
                    PdfTipEvent event = new PdfTipEvent(this);
                    presenter.dispatch(event);
                });

        // A tap on the root dismisses only when a subclass returns true from isOutsideCancelable.
        if (isOutsideCancelable()) {
            dialogRoot.setOnClickListener(
                    v -> {
                        dismiss();
                    });
            // Swallow clicks on the content so they don't reach the root
            container.setOnClickListener(v -> {});
        }
        return dialog;
    }

    /**
     * Any replacement layout must still provide dialog_root, dialog_container, close_btn and
     * know_btn, because createDialog looks them up and calls methods on them.
     */
    public int getLayoutId() {
        return R.layout.exercise_pdf_dialog;
    }

    public boolean isOutsideCancelable() {
        return false;
    }
}
