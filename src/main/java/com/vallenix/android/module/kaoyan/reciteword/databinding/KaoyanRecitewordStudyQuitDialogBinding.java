/*
 * Wraps the quit dialog layout in an object that holds its root ConstraintLayout and three
 * required child views as final fields. Both inflate overloads end in bind, which looks each child
 * up by id and builds the instance only when all three are found. The first absent child stops the
 * lookup and raises a NullPointerException that names its resource.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordStudyQuitDialogBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final RoundCornerButton confirmButton;

    @NonNull
    public final ImageView dialogBg;

    public KaoyanRecitewordStudyQuitDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelButton, @NonNull RoundCornerButton confirmButton, @NonNull ImageView dialogBg) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dialogBg = dialogBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static KaoyanRecitewordStudyQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordStudyQuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, though a non-null parent still
        // supplies layout params; attaching is done below through addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_study_quit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordStudyQuitDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block before the return, and id still holds the id that failed. If
        // cancel_btn is found but confirm_btn is not, id is R.id.confirm_btn and the message names
        // confirm_btn.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundCornerButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dialog_bg;
            ImageView dialogBg = rootView.findViewById(id);
            if (dialogBg == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new KaoyanRecitewordStudyQuitDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton, dialogBg);
        }
        // getResourceName turns the int id back into a name of the form package:id/entry, so the
        // message can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
