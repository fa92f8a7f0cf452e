/*
 * Binds the souti_courseset_detail_fragment layout to final fields: a ConstraintLayout root
 * holding a hint TextView, a loading ProgressBar and a RecyclerView. inflate delegates to bind,
 * which finds the three views by id in that order. If any is absent it throws NullPointerException
 * naming the first one missing, so a constructed binding never holds a null view.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView recyclerView;

    public SoutiCoursesetDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hint, @NonNull ProgressBar loading,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.hint = hint;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached; the returned root has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so the inflater returns the layout root. Attaching
        // is done separately when requested.
        View root = inflater.inflate(R.layout.souti_courseset_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block with break skips the constructor and falls through to the error path,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
            // any other type.
            return new SoutiCoursesetDetailFragmentBinding((ConstraintLayout) rootView, hint,
                    loading, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
