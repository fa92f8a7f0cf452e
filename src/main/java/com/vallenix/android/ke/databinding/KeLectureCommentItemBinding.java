/*
 * Binds the views of a layout with a ConstraintLayout root: a SelectableRoundedImageView avatar,
 * several text fields, a RatingBar and an icon image, inflated from
 * R.layout.ke_lecture_comment_item. inflate produces the root and calls bind, which resolves six
 * children by id in order and builds the binding only when all are found. Otherwise bind throws,
 * naming the first missing id.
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
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class KeLectureCommentItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final RatingBar score;

    @NonNull
    public final ImageView vipIcon;

    /**
     * Plain reference holder; the view lookups and null checks live in bind, not here.
     */
    public KeLectureCommentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectableRoundedImageView avatar, @NonNull TextView content,
            @NonNull TextView date, @NonNull TextView name, @NonNull RatingBar score,
            @NonNull ImageView vipIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.date = date;
        this.name = name;
        this.score = score;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeLectureCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself, so bind sees the
        // ConstraintLayout. Attaching then goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.ke_lecture_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeLectureCommentItemBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress so the exception after the block can name it.
        int id;
        missingId: {
            id = R.id.avatar;
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.score;
            // The RatingBar here is the one imported from the ui package, not
            // android.widget.RatingBar; the implicit cast from findViewById throws
            // ClassCastException if the view under R.id.score is the framework widget.
            RatingBar score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            return new KeLectureCommentItemBinding((ConstraintLayout) rootView, avatar, content,
                    date, name, score, vipIcon);
        }
        // For example, a layout without vip_icon gets through the five earlier lookups and reaches
        // here with id set to R.id.vip_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
