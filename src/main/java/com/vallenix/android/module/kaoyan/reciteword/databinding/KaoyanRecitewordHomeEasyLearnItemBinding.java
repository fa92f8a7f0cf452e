/*
 * Binds one item of the easy-learn list, which holds an icon, a title and a hint text inside a
 * FrameLayout root. inflate creates the item view and passes it to bind. bind looks up hint, icon
 * and title in that order and throws, naming the first one missing, so a returned binding always
 * has all three views.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeEasyLearnItemBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Stores the references as given and performs no lookup or null check.
     */
    public KaoyanRecitewordHomeEasyLearnItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView hint, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.hint = hint;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeEasyLearnItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeEasyLearnItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent yields LayoutParams suited to that container while leaving the view
        // detached unless attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_easy_learn_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeEasyLearnItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The first break ends the search. For example, a layout that lacks both icon and title
        // throws with the name of icon only.
        missingId: {
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException after all
            // three lookups succeed.
            return new KaoyanRecitewordHomeEasyLearnItemBinding((FrameLayout) rootView, hint, icon,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
