/*
 * Binds the favorite_episode_list_fragment layout: a list, a shadow view, a constraint Group and a
 * nested KeEditDeleteViewBinding for the bottom edit bar. The inflate overloads inflate the layout
 * and pass the root to bind. bind finds each required id, wraps the edit-bar view in its own
 * binding, and throws on the first missing id. A returned instance therefore holds non-null
 * references for all four children plus the root.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.business.ke.databinding.KeEditDeleteViewBinding;

import unnamed.ViewBinding2;

public final class FavoriteEpisodeListFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomCardShadow;

    /**
     * Nested binding built by KeEditDeleteViewBinding.bind from the bottom_edit_bar view.
     */
    @NonNull
    public final KeEditDeleteViewBinding bottomEditBar;

    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of each view it
     * references.
     */
    @NonNull
    public final Group bottomViewGroup;

    @NonNull
    public final RecyclerView recyclerView;

    public FavoriteEpisodeListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomCardShadow, @NonNull KeEditDeleteViewBinding bottomEditBar,
            @NonNull Group bottomViewGroup, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomCardShadow = bottomCardShadow;
        this.bottomEditBar = bottomEditBar;
        this.bottomViewGroup = bottomViewGroup;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching waits for the flag below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.favorite_episode_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteEpisodeListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_card_shadow;
            View bottomCardShadow = rootView.findViewById(id);
            if (bottomCardShadow == null) {
                break missingId;
            }

            id = R.id.bottom_edit_bar;
            View bottomEditBar = rootView.findViewById(id);
            if (bottomEditBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before bottom_view_group
            // and recycler_view are checked.
            KeEditDeleteViewBinding binding_bottomEditBar = KeEditDeleteViewBinding.bind(bottomEditBar);

            id = R.id.bottom_view_group;
            Group bottomViewGroup = rootView.findViewById(id);
            if (bottomViewGroup == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the raw edit-bar view is not stored, only
            // its binding.
            return new FavoriteEpisodeListFragmentBinding((ConstraintLayout) rootView, bottomCardShadow, binding_bottomEditBar, bottomViewGroup, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
