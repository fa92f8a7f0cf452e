/*
 * Binds the follow list item layout: a ConstraintLayout root with an avatar, an identity label
 * RecyclerView, name and fan-count texts, and selector and VIP icons. The inflate overloads build
 * the hierarchy and delegate to bind. bind resolves every child by id in a fixed order and either
 * returns a binding with all fields filled or throws at the first child it cannot find. Callers
 * never receive a partly filled binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentCollectFragmentDefaultFollowItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final RecyclerView identityLabelList;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView numberOfFans;

    @NonNull
    public final ImageView selector;

    @NonNull
    public final ImageView vipIcon;

    public MomentCollectFragmentDefaultFollowItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectableRoundedImageView avatar, @NonNull RecyclerView identityLabelList,
            @NonNull TextView name, @NonNull TextView numberOfFans, @NonNull ImageView selector,
            @NonNull ImageView vipIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.identityLabelList = identityLabelList;
        this.name = name;
        this.numberOfFans = numberOfFans;
        this.selector = selector;
        this.vipIcon = vipIcon;
    }

   @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. Attaching is done after inflation,
        // so bind is handed the item root and not the parent, which the inflater would return if
        // attachToRoot were true.
        View root = inflater.inflate(R.layout.moment_collect_fragment_default_follow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentCollectFragmentDefaultFollowItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Lookups run in the order of the constructor arguments, so when several views are missing
        // only the first is reported. For example, if avatar is found but identity_label_list and
        // name are both absent, id still holds R.id.identity_label_list when the block is left,
        // and that name goes into the message.
        missingId: {
            id = R.id.avatar;
            // findViewById checks rootView itself and then its descendants, so a view with a
            // matching id anywhere in the inflated tree satisfies the lookup. If that view is of
            // another class, the assignment fails with a ClassCastException instead of the
            // missing-view error.
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.identity_label_list;
            RecyclerView identityLabelList = rootView.findViewById(id);
            if (identityLabelList == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number_of_fans;
            TextView numberOfFans = rootView.findViewById(id);
            if (numberOfFans == null) {
                break missingId;
            }

            id = R.id.selector;
            ImageView selector = rootView.findViewById(id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            // This point is reached only after all six lookups succeed, and the cast needs the
            // layout root to be a ConstraintLayout.
            return new MomentCollectFragmentDefaultFollowItemBinding((ConstraintLayout) rootView,
                    avatar, identityLabelList, name, numberOfFans, selector, vipIcon);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view readably rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
