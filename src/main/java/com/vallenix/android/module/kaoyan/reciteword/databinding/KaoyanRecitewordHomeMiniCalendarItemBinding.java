/*
 * Binds one day cell of the mini calendar: a LinearLayout root with day and week text views and a
 * sign image. inflate builds the cell and passes it to bind. bind resolves day, sign and week in
 * that order and throws with the resource name of the first id absent, so every returned binding
 * has all three views set.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeMiniCalendarItemBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView day;

    @NonNull
    public final ImageView sign;

    @NonNull
    public final TextView week;

    /**
     * Keeps the references as passed, without checks.
     */
    public KaoyanRecitewordHomeMiniCalendarItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView day, @NonNull ImageView sign, @NonNull TextView week) {
        this.rootView = rootView;
        this.day = day;
        this.sign = sign;
        this.week = week;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeMiniCalendarItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeMiniCalendarItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent gives the cell LayoutParams for that container; it is added only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_mini_calendar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeMiniCalendarItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves the missing one. For example, a cell
        // that has day but lacks sign reports sign and never checks week.
        missingId: {
            id = R.id.day;
            TextView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.sign;
            ImageView sign = rootView.findViewById(id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = rootView.findViewById(id);
            if (week == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException even
            // though every lookup succeeded.
            return new KaoyanRecitewordHomeMiniCalendarItemBinding((LinearLayout) rootView, day,
                    sign, week);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
