/*
 * Binds the calendar-stat overview item layout to typed fields for its ConstraintLayout root and
 * its four children. Both inflate methods build the view tree and then pass its root to bind. bind
 * can also be called on a view that was already inflated. It resolves every child once and either
 * returns an object holding all of them or throws.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarStatOverviewItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView countUnit;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public KaoyanRecitewordCalendarStatOverviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView count, @NonNull TextView countUnit, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.countUnit = countUnit;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatOverviewItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatOverviewItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root from it, and false
        // stops the inflater from attaching the view. Attaching is left to the explicit addView
        // below. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_stat_overview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatOverviewItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the first missing view's
        // id. For example, if count is found but count_unit is absent, the block exits with id
        // equal to R.id.count_unit, and icon and title are never searched.
        missingId: {
            id = R.id.count;
            TextView count = (TextView) rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.count_unit;
            TextView countUnit = (TextView) rootView.findViewById(id);
            if (countUnit == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new KaoyanRecitewordCalendarStatOverviewItemBinding((ConstraintLayout) rootView, count,
                    countUnit, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
