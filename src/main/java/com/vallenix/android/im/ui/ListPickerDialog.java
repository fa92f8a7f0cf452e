package com.vallenix.android.im.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A list of choices in a dialog; a tap on one goes to the listener with its index and closes the
 * dialog.
 */
public class ListPickerDialog extends DialogFragment {

    public String[] options;
    public DialogInterface.OnClickListener listener;

    public void showPicker(String[] options, FragmentManager fragmentManager, DialogInterface.OnClickListener listener) {
        this.options = options;
        this.listener = listener;
        show(fragmentManager, "ListPickerDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (options == null) {
            // Rebuilt after the process was restored: the listener is gone, so nothing to pick for.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(options, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                })
                .create();
    }
}
