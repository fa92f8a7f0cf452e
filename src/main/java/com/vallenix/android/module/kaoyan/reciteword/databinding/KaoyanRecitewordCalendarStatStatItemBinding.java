/*
 * Binds the calendar stat item layout to typed fields. The layout is a ConstraintLayout holding
 * two TextViews and two ShadowFrameLayout containers. Both inflate methods end in bind, and bind
 * can also be called alone on an already inflated view whose root is a ConstraintLayout.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarStatStatItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * currValue and maxValue are ShadowFrameLayout containers, not text views. Any content they
     * show lives in their children, and this binding holds no reference to those children.
     */
    @NonNull
    public final ShadowFrameLayout currValue;

    @NonNull
    public final TextView date;

    @NonNull
    public final ShadowFrameLayout maxValue;

    @NonNull
    public final TextView valueHint;

    public KaoyanRecitewordCalendarStatStatItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowFrameLayout currValue, @NonNull TextView date,
            @NonNull ShadowFrameLayout maxValue, @NonNull TextView valueHint) {
        this.rootView = rootView;
        this.currValue = currValue;
        this.date = date;
        this.maxValue = maxValue;
        this.valueHint = valueHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatStatItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatStatItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the root. The addView below attaches it
        // only on request, and it throws NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_stat_stat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarStatStatItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits on the first missing view, and id keeps that view's id for the
        // message below. If curr_value and date resolve but max_value does not, the error names
        // max_value and value_hint is never searched.
        missingId: {
            id = R.id.curr_value;
            ShadowFrameLayout currValue = (ShadowFrameLayout) rootView.findViewById(id);
            if (currValue == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.max_value;
            ShadowFrameLayout maxValue = (ShadowFrameLayout) rootView.findViewById(id);
            if (maxValue == null) {
                break missingId;
            }

            id = R.id.value_hint;
            TextView valueHint = (TextView) rootView.findViewById(id);
            if (valueHint == null) {
                break missingId;
            }

            return new KaoyanRecitewordCalendarStatStatItemBinding((ConstraintLayout) rootView,
                    currValue, date, maxValue, valueHint);
        }
        // The message is the fixed prefix followed by the resource name that getResourceName
        // returns for the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
