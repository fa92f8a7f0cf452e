/*
 * Binds a ConstraintLayout-rooted layout, inflated from R.layout.ke_item_assist, that holds a
 * close icon, three icon-and-label pairs, and title, info and join text views. inflate creates the
 * view and calls bind, which looks up ten children by id in a fixed sequence and only constructs
 * the binding when each lookup succeeds. The first failing lookup stops the sequence, and its
 * resource name goes into the thrown NullPointerException.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class KeItemAssistBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewClose;

    @NonNull
    public final ImageView viewDocIcon;

    @NonNull
    public final TextView viewDocLabel;

    @NonNull
    public final ImageView viewGiftIcon;

    @NonNull
    public final TextView viewGiftLabel;

    @NonNull
    public final TextView viewInfo;

    @NonNull
    public final TextView viewJoin;

    @NonNull
    public final ImageView viewQuestionIcon;

    @NonNull
    public final TextView viewQuestionLabel;

    @NonNull
    public final TextView viewTitle;

    /**
     * The constructor only stores references and does no lookups or checks, so callers that bypass
     * bind must pass the matching views themselves.
     */
    public KeItemAssistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewClose,
            @NonNull ImageView viewDocIcon, @NonNull TextView viewDocLabel,
            @NonNull ImageView viewGiftIcon, @NonNull TextView viewGiftLabel,
            @NonNull TextView viewInfo, @NonNull TextView viewJoin,
            @NonNull ImageView viewQuestionIcon, @NonNull TextView viewQuestionLabel,
            @NonNull TextView viewTitle) {
        this.rootView = rootView;
        this.viewClose = viewClose;
        this.viewDocIcon = viewDocIcon;
        this.viewDocLabel = viewDocLabel;
        this.viewGiftIcon = viewGiftIcon;
        this.viewGiftLabel = viewGiftLabel;
        this.viewInfo = viewInfo;
        this.viewJoin = viewJoin;
        this.viewQuestionIcon = viewQuestionIcon;
        this.viewQuestionLabel = viewQuestionLabel;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeItemAssistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeItemAssistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the new root rather than
        // the parent, which is what bind needs. The manual addView then attaches the root and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.ke_item_assist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeItemAssistBinding bind(@NonNull View rootView) {
        // Assigned before every findViewById so the labeled block can be left with the failing id
        // in hand.
        int id;
        missingId: {
            // findViewById checks the root and its descendants, so each of these views may sit at
            // any depth in the layout.
            id = R.id.viewClose;
            ImageView viewClose = rootView.findViewById(id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.viewDocIcon;
            ImageView viewDocIcon = rootView.findViewById(id);
            if (viewDocIcon == null) {
                break missingId;
            }

            id = R.id.viewDocLabel;
            TextView viewDocLabel = rootView.findViewById(id);
            if (viewDocLabel == null) {
                break missingId;
            }

            id = R.id.viewGiftIcon;
            ImageView viewGiftIcon = rootView.findViewById(id);
            if (viewGiftIcon == null) {
                break missingId;
            }

            id = R.id.viewGiftLabel;
            TextView viewGiftLabel = rootView.findViewById(id);
            if (viewGiftLabel == null) {
                break missingId;
            }

            id = R.id.viewInfo;
            TextView viewInfo = rootView.findViewById(id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.viewJoin;
            TextView viewJoin = rootView.findViewById(id);
            if (viewJoin == null) {
                break missingId;
            }

            id = R.id.viewQuestionIcon;
            ImageView viewQuestionIcon = rootView.findViewById(id);
            if (viewQuestionIcon == null) {
                break missingId;
            }

            id = R.id.viewQuestionLabel;
            TextView viewQuestionLabel = rootView.findViewById(id);
            if (viewQuestionLabel == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The labeled block ends in this return, so control can only pass beyond it through a
            // break.
            return new KeItemAssistBinding((ConstraintLayout) rootView, viewClose, viewDocIcon,
                    viewDocLabel, viewGiftIcon, viewGiftLabel, viewInfo, viewJoin, viewQuestionIcon,
                    viewQuestionLabel, viewTitle);
        }
        // For example, a layout lacking viewJoin passes the first six lookups and lands here with
        // id equal to R.id.viewJoin, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
