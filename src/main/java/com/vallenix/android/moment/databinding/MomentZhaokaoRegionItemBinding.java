/*
 * Binds the moment_zhaokao_region_item layout: a ConstraintLayout root holding two TextViews and
 * an ImageView. inflate creates the tree, attaches it to a parent when requested, and hands the
 * root to bind. bind resolves letter, selected_icon and title in that order, and throws a
 * NullPointerException naming the first id that is absent.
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

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoRegionItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView letter;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final TextView title;

    public MomentZhaokaoRegionItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView letter,
                                          @NonNull ImageView selectedIcon,
                                          @NonNull TextView title) {
        this.rootView = rootView;
        this.letter = letter;
        this.selectedIcon = selectedIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoRegionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // A non-null parent supplies layout params for the root without attaching it. The addView
        // call below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_region_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoRegionItemBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the throw with id at the failed lookup. For example, if letter is
        // present but selected_icon is not, id holds R.id.selected_icon and title is never looked
        // up.
        missingId:
        {
            id = R.id.letter;
            TextView letter = rootView.findViewById(id);
            if (letter == null) {
                break missingId;
            }

            id = R.id.selected_icon;
            ImageView selectedIcon = rootView.findViewById(id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new MomentZhaokaoRegionItemBinding((ConstraintLayout) rootView,
                    letter,
                    selectedIcon,
                    title);
        }
        // getResourceName turns the numeric id held at the break back into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
