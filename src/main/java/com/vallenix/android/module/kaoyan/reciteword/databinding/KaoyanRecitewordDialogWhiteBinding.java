/*
 * Binds the white dialog layout, a FrameLayout root with two TextViews, to typed fields. Both
 * inflate methods end in bind, which either returns the binding or throws for a missing child.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordDialogWhiteBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView dialogAction;

    @NonNull
    public final TextView dialogMessage;

    public KaoyanRecitewordDialogWhiteBinding(@NonNull FrameLayout rootView,
            @NonNull TextView dialogAction, @NonNull TextView dialogMessage) {
        this.rootView = rootView;
        this.dialogAction = dialogAction;
        this.dialogMessage = dialogMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordDialogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordDialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while using false lets the inflater take layout parameters from parent
        // without attaching the view. addView then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_dialog_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordDialogWhiteBinding bind(@NonNull View rootView) {
        int id;
        // dialog_action is searched first, then dialog_message. If dialog_action exists but
        // dialog_message does not, id still equals R.id.dialog_message when the block breaks, so
        // the error names that view.
        missingId: {
            id = R.id.dialog_action;
            TextView dialogAction = (TextView) rootView.findViewById(id);
            if (dialogAction == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextView dialogMessage = (TextView) rootView.findViewById(id);
            if (dialogMessage == null) {
                break missingId;
            }

            return new KaoyanRecitewordDialogWhiteBinding((FrameLayout) rootView, dialogAction,
                    dialogMessage);
        }
        // getResourceName throws Resources.NotFoundException if the id does not belong to the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
