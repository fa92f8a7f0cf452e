/*
 * Binds the views of the video_class_end_dialog layout (content container, title, message,
 * negative and positive buttons and a rating bar) to typed final fields. Inflate builds the layout
 * and passes its root to bind. bind looks up each child by id in turn and constructs the binding
 * only once all of them are found, otherwise throwing a NullPointerException that names the first
 * missing id. The FrameLayout root is held twice, as rootView and as root.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class VideoClassEndDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout dialogContent;

    /**
     * This is the same FrameLayout as rootView, because bind passes the single cast root for both
     * parameters.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogNegativeBtn;

    @NonNull
    public final ShadowButton dialogPositiveBtn;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final RatingBar scoreBar;

    public VideoClassEndDialogBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout dialogContent, @NonNull FrameLayout root, @NonNull TextView dialogMessage, @NonNull TextView dialogNegativeBtn, @NonNull ShadowButton dialogPositiveBtn, @NonNull TextView dialogTitle, @NonNull RatingBar scoreBar) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.root = root;
        this.dialogMessage = dialogMessage;
        this.dialogNegativeBtn = dialogNegativeBtn;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.dialogTitle = dialogTitle;
        this.scoreBar = scoreBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoClassEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes create no LayoutParams until the
        // dialog view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoClassEndDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout root; any
        // attach is done below and requires a non-null parent.
        View root = inflater.inflate(R.layout.video_class_end_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoClassEndDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_content;
            ConstraintLayout dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a FrameLayout throws
            // ClassCastException only after dialog_content was found; a missing dialog_content
            // still produces the NullPointerException first.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.dialog_message;
            TextView dialogMessage = rootView.findViewById(id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_negative_btn;
            TextView dialogNegativeBtn = rootView.findViewById(id);
            if (dialogNegativeBtn == null) {
                break missingId;
            }

            id = R.id.dialog_positive_btn;
            ShadowButton dialogPositiveBtn = rootView.findViewById(id);
            if (dialogPositiveBtn == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            // This is the last lookup; if only score_bar is missing, id holds R.id.score_bar and
            // the exception message names it.
            id = R.id.score_bar;
            RatingBar scoreBar = rootView.findViewById(id);
            if (scoreBar == null) {
                break missingId;
            }

            return new VideoClassEndDialogBinding((FrameLayout) rootView, dialogContent, root,
                    dialogMessage, dialogNegativeBtn, dialogPositiveBtn, dialogTitle, scoreBar);
        }
        // getResourceName turns the saved id into its qualified name, of the form
        // package:id/entry, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
