/*
 * Holds direct references to the views of the sales_comment_item layout: a ConstraintLayout root
 * with an avatar image, comment, name and time texts, a RatingBar and a VIP icon. Both inflate
 * overloads end in bind, and bind can also be called on a tree that was inflated elsewhere. bind
 * looks each child up by id once and hands the results to the constructor, so later code reads the
 * final public fields instead of searching the tree again.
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
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class SalesCommentItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SelectableRoundedImageView avatar;
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView name;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView vipIcon;

    /**
     * Only stores what it is given; the lookups and null checks happen in bind, so a direct caller
     * must pass views from the same tree.
     */
    public SalesCommentItemBinding(@NonNull ConstraintLayout root, @NonNull SelectableRoundedImageView avatar, @NonNull TextView comment, @NonNull TextView name, @NonNull RatingBar rating, @NonNull TextView time, @NonNull ImageView vipIcon) {
        this.root = root;
        this.avatar = avatar;
        this.comment = comment;
        this.name = name;
        this.rating = rating;
        this.time = time;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout parameters
        // from it while leaving attachment to the addView call; attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sales_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesCommentItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar;
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.comment;
            TextView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.rating;
            RatingBar rating = rootView.findViewById(id);
            if (rating == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }
            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type would
            // throw ClassCastException here even after all six lookups succeeded.
            return new SalesCommentItemBinding((ConstraintLayout) rootView, avatar, comment, name,
                    rating, time, vipIcon);
        }
        // Example: with avatar, comment and name present but rating absent, id still equals
        // R.id.rating, so the message names rating's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
