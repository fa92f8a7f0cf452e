/*
 * Binds the question_time_pause_dialog layout, exposing its ConstraintLayout root together with a
 * content LinearLayout, an icon and two TextViews. inflate always goes through bind, which checks
 * four child ids in order and throws on the first one missing. The container field is not a
 * separate child. bind takes it from the root itself, so root and container always reference the
 * same ConstraintLayout.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionTimePauseDialogBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout dialogContent;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView fullscreenMessage;
    @NonNull
    public final TextView fullscreenTip;

    public QuestionTimePauseDialogBinding(@NonNull ConstraintLayout root,
                                   @NonNull LinearLayout dialogContent, @NonNull ConstraintLayout container,
                                   @NonNull ImageView icon, @NonNull TextView fullscreenMessage,
                                   @NonNull TextView fullscreenTip) {
        this.root = root;
        this.dialogContent = dialogContent;
        this.container = container;
        this.icon = icon;
        this.fullscreenMessage = fullscreenMessage;
        this.fullscreenTip = fullscreenTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionTimePauseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionTimePauseDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached from the inflater. It is added to parent only when
        // attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.question_time_pause_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionTimePauseDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every missing-view case one shared failure path. id records the
        // last id attempted, so the exception identifies exactly which lookup failed.
        missingId: {
            id = R.id.dialog_content;
            LinearLayout dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            // container gets no lookup and no null check: it is rootView cast to ConstraintLayout.
            // This cast runs before icon is looked up, so a root of any other type throws
            // ClassCastException even if the remaining children are present.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tip_fullscreen_message;
            TextView fullscreenMessage = rootView.findViewById(id);
            if (fullscreenMessage == null) {
                break missingId;
            }

            id = R.id.tip_fullscreen_tip;
            TextView fullscreenTip = rootView.findViewById(id);
            if (fullscreenTip == null) {
                break missingId;
            }

            // rootView is cast a second time for the root argument, which is why root and
            // container end up as the same object.
            return new QuestionTimePauseDialogBinding((ConstraintLayout) rootView, dialogContent,
                    container, icon, fullscreenMessage, fullscreenTip);
        }
        // This line is reached only by a break, and id then holds the unresolved child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
