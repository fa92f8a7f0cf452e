/*
 * Binds the sales_group_comment_item layout, which carries the same avatar, comment, name, rating,
 * time and VIP icon views as the single comment item plus a RecyclerView for pictures and an
 * FbFlowLayout for tags. The inflate overloads inflate the layout and hand it to bind, which
 * resolves eight children by id before calling the constructor. Lookups follow alphabetical id
 * order, and the fields and constructor take the views in that same order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class SalesGroupCommentItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SelectableRoundedImageView avatar;
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView name;
    @NonNull
    public final RecyclerView pictures;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final FbFlowLayout tagList;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView vipIcon;

    /**
     * Positional arguments with three TextViews among them (comment, name, time), so swapping two
     * of those still compiles and silently mislabels views.
     */
    public SalesGroupCommentItemBinding(@NonNull ConstraintLayout root, @NonNull SelectableRoundedImageView avatar, @NonNull TextView comment, @NonNull TextView name, @NonNull RecyclerView pictures, @NonNull RatingBar rating, @NonNull FbFlowLayout tagList, @NonNull TextView time, @NonNull ImageView vipIcon) {
        this.root = root;
        this.avatar = avatar;
        this.comment = comment;
        this.name = name;
        this.pictures = pictures;
        this.rating = rating;
        this.tagList = tagList;
        this.time = time;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesGroupCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the root gets no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesGroupCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attachToParent true makes addView do it,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.sales_group_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesGroupCommentItemBinding bind(@NonNull View rootView) {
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
            id = R.id.pictures;
            // The assignment casts to the declared type, so a view of another class under pictures
            // or tag_list throws ClassCastException instead of reaching the break.
            RecyclerView pictures = rootView.findViewById(id);
            if (pictures == null) {
                break missingId;
            }
            id = R.id.rating;
            RatingBar rating = rootView.findViewById(id);
            if (rating == null) {
                break missingId;
            }
            id = R.id.tag_list;
            FbFlowLayout tagList = rootView.findViewById(id);
            if (tagList == null) {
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

            // Built only when all eight children exist; a root that is not a ConstraintLayout
            // still fails this cast.
            return new SalesGroupCommentItemBinding((ConstraintLayout) rootView, avatar, comment, name,
                    pictures, rating, tagList, time, vipIcon);
        }
        // Example: with avatar, comment, name and pictures found and rating missing, id is
        // R.id.rating, so the message reports rating even if tag_list, time or vip_icon are also
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
