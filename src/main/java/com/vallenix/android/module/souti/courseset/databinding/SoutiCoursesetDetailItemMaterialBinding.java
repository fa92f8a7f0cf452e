/*
 * Binds the souti_courseset_detail_item_material layout, a ConstraintLayout root, to final fields.
 * The children are arrow and icon ImageViews, title, desc and viewAll TextViews, an indicator View
 * and a ConstraintLayout Group named itemGroups. inflate passes the new root to bind, which finds
 * the seven views by id and throws NullPointerException naming the first one absent, so a built
 * binding never holds a null field. A Group has no children of its own; it is a helper that
 * references other views in the same ConstraintLayout, typically to toggle their visibility
 * together.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemMaterialBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View indicator;

    @NonNull
    public final Group itemGroups;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewAll;

    public SoutiCoursesetDetailItemMaterialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull TextView desc, @NonNull ImageView icon,
            @NonNull View indicator, @NonNull Group itemGroups, @NonNull TextView title,
            @NonNull TextView viewAll) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.desc = desc;
        this.icon = icon;
        this.indicator = indicator;
        this.itemGroups = itemGroups;
        this.title = title;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetDetailItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the returned root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetDetailItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the root for bind. The optional attach uses
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.souti_courseset_detail_item_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetDetailItemMaterialBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order arrow, desc, icon, indicator, item_groups, title, view_all. id
        // tracks the current one, so a break leaves it on the first missing view.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.item_groups;
            // A Group sits in the same hierarchy as the other views, so findViewById returns it
            // like any child.
            Group itemGroups = rootView.findViewById(id);
            if (itemGroups == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_all;
            TextView viewAll = rootView.findViewById(id);
            if (viewAll == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which the Group also requires as its parent; a
            // root of any other type throws ClassCastException.
            return new SoutiCoursesetDetailItemMaterialBinding((ConstraintLayout) rootView, arrow,
                    desc, icon, indicator, itemGroups, title, viewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
