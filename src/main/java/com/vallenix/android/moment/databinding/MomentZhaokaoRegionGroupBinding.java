/*
 * Binds the moment_zhaokao_region_group layout, whose LinearLayout root holds a TextView label and
 * a SelectableGroup. inflate builds the tree, attaches it only when asked, and passes the root to
 * bind. bind looks up label and then selectable_group, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinding2;

public final class MomentZhaokaoRegionGroupBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView label;
    @NonNull
    public final SelectableGroup selectableGroup;

    public MomentZhaokaoRegionGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull SelectableGroup selectableGroup) {
        this.rootView = rootView;
        this.label = label;
        this.selectableGroup = selectableGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoRegionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoRegionGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing the parent lets it supply layout params for the root. Attaching is done
        // separately below and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.moment_zhaokao_region_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoRegionGroupBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id at the failed lookup. Because label is checked first, a layout
        // missing both views reports label.
        missingId:
        {
            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.selectable_group;
            SelectableGroup selectableGroup = rootView.findViewById(id);
            if (selectableGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a view whose root is another container type fails
            // here with ClassCastException.
            return new MomentZhaokaoRegionGroupBinding((LinearLayout) rootView, label, selectableGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
