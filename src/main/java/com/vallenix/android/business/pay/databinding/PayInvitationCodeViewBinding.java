/*
 * Holds typed references to the pay_invitation_code_view layout: a ConstraintLayout root with an
 * arrow ImageView and three TextViews. inflate builds the layout and passes its root to bind. bind
 * looks up the four children and throws naming the first absent id. detailLayout is taken from the
 * root rather than looked up, so rootView and detailLayout are always the same object when built
 * by bind.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayInvitationCodeViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView invitationCodeView;

    /**
     * The same ConstraintLayout as rootView, as assigned in bind. Either field reaches the one
     * root.
     */
    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView invitationCodeDetailView;

    /**
     * Assigns the six arguments unchanged. Only bind ensures detailLayout is the root and that
     * nothing is null.
     */
    public PayInvitationCodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowView, @NonNull TextView labelView, @NonNull TextView invitationCodeView, @NonNull ConstraintLayout detailLayout, @NonNull TextView invitationCodeDetailView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.labelView = labelView;
        this.invitationCodeView = invitationCodeView;
        this.detailLayout = detailLayout;
        this.invitationCodeDetailView = invitationCodeDetailView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayInvitationCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view detached and without a parent, with no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayInvitationCodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes root the layout's own ConstraintLayout, which bind reuses as
        // detailLayout.
        View root = inflater.inflate(R.layout.pay_invitation_code_view, parent, false);
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayInvitationCodeViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id first, so a break leaves it on the missing view. Missing label_view
        // and pay_invitation_code_detail together report only label_view.
        missingId: {
            id = R.id.arrow_view;
            ImageView arrowView = (ImageView) rootView.findViewById(id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.label_view;
            TextView labelView = (TextView) rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.pay_invitation_code;
            TextView invitationCodeView = (TextView) rootView.findViewById(id);
            if (invitationCodeView == null) {
                break missingId;
            }

            // No lookup here, so id keeps its last value. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout detailLayout = (ConstraintLayout) rootView;

            id = R.id.pay_invitation_code_detail;
            TextView invitationCodeDetailView = (TextView) rootView.findViewById(id);
            if (invitationCodeDetailView == null) {
                break missingId;
            }

            return new PayInvitationCodeViewBinding((ConstraintLayout) rootView, arrowView,
                    labelView, invitationCodeView, detailLayout, invitationCodeDetailView);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
