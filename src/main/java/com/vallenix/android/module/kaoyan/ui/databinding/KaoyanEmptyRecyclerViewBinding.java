/*
 * Binds the kaoyan_empty_recycler_view layout, whose root is a FrameLayout, to typed references
 * for its TextView and RecyclerView. inflate creates the view tree and passes it to bind. bind
 * looks up both children by id and throws if either is absent, so a returned binding always holds
 * non-null views.
 */
package com.vallenix.android.module.kaoyan.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.kaoyan.ui.R;

import unnamed.ViewBinding2;

public final class KaoyanEmptyRecyclerViewBinding implements ViewBinding2 {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    public KaoyanEmptyRecyclerViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView emptyView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static KaoyanEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container against which to resolve the root's layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added to the parent afterwards. This
        // uses the parent's layout params but still returns the layout root; LayoutInflater
        // returns the parent itself when attachToRoot is true.
        View root = inflater.inflate(R.layout.kaoyan_empty_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEmptyRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was not found, so the exception names that view. empty_view is checked before
        // recycler_view.
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = (TextView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
            // missing-view exception.
            return new KaoyanEmptyRecyclerViewBinding((FrameLayout) rootView, emptyView,
                    recyclerView);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
