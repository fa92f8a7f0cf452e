/*
 * Binds the solution_one2one_card_view layout and exposes the card's ImageView and its two
 * TextViews, for reservation and text, inside a ConstraintLayout root. inflate builds the layout
 * and passes the root to bind. bind finds the three children by ID in order and builds the binding
 * only when all are present. Otherwise it throws NullPointerException naming the first ID not
 * found.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

/**
 * Implements ViewBinding2; getRoot returns the layout's ConstraintLayout root with that narrower
 * type.
 */
public final class SolutionOne2oneCardViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardReservation;
    @NonNull
    public final TextView cardText;

    /**
     * Stores the root and the three children without checks of its own; only bind verifies that
     * each was found.
     */
    public SolutionOne2oneCardViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView cardImage,
                                          @NonNull TextView cardReservation,
                                          @NonNull TextView cardText) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardReservation = cardReservation;
        this.cardText = cardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionOne2oneCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionOne2oneCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // false keeps the inflated layout root as the returned view, which bind requires;
        // attaching is done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.solution_one2one_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionOne2oneCardViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID in id, so a break leaves id naming the missing view.
        // For example, if one2one_card_image and one2one_card_reservation are found but
        // one2one_card_text is not, id ends as R.id.one2one_card_text.
        missingId:
        {
            id = R.id.one2one_card_image;
            ImageView cardImage = (ImageView) rootView.findViewById(id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.one2one_card_reservation;
            TextView cardReservation = (TextView) rootView.findViewById(id);
            if (cardReservation == null) {
                break missingId;
            }

            id = R.id.one2one_card_text;
            TextView cardText = (TextView) rootView.findViewById(id);
            if (cardText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three lookups pass, so a root of
            // another type fails with ClassCastException here.
            return new SolutionOne2oneCardViewBinding((ConstraintLayout) rootView, cardImage,
                    cardReservation, cardText);
        }
        // Reached only through a break; the leftover ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
