/*
 * Exposes the calendar section of the calendar screen: a CalendarView, month navigation images
 * with a selected-month label, sign-day counters, a sign container, a plan title with an edit
 * image, and a tips image. The section can be inflated alone or, as the calendar activity binding
 * does, bound to an existing view found there under calendar_container. bind performs ten lookups
 * in a fixed order and builds the binding only if each one finds a view, so a successful binding
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.haibin.calendarview.CalendarView;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarCalendarPartBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This CalendarView is the one from the ui.haibin.calendarview package, not the platform
     * android.widget.CalendarView; a layout using another view type under this ID fails with a
     * ClassCastException at lookup.
     */
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final TextView continueSignDays;
    @NonNull
    public final ImageView editPlan;
    @NonNull
    public final ImageView nextMonth;
    @NonNull
    public final TextView planTitle;
    @NonNull
    public final ImageView preMonth;
    @NonNull
    public final TextView selectedMonth;
    @NonNull
    public final LinearLayout signContainer;
    @NonNull
    public final TextView signDays;
    @NonNull
    public final ImageView tips;

    public KaoyanRecitewordCalendarCalendarPartBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalendarView calendar, @NonNull TextView continueSignDays,
            @NonNull ImageView editPlan, @NonNull ImageView nextMonth,
            @NonNull TextView planTitle, @NonNull ImageView preMonth,
            @NonNull TextView selectedMonth, @NonNull LinearLayout signContainer,
            @NonNull TextView signDays, @NonNull ImageView tips) {

        this.rootView = rootView;
        this.calendar = calendar;
        this.continueSignDays = continueSignDays;
        this.editPlan = editPlan;
        this.nextMonth = nextMonth;
        this.planTitle = planTitle;
        this.preMonth = preMonth;
        this.selectedMonth = selectedMonth;
        this.signContainer = signContainer;
        this.signDays = signDays;
        this.tips = tips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarCalendarPartBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarCalendarPartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below when requested, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_calendar_part, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarCalendarPartBinding bind(@NonNull View rootView) {

        int id;
        // id is overwritten before every lookup, so on a break it holds the one ID that failed.
        // For example, if calendar, continue_sign_days and edit_plan exist but next_month does
        // not, the message names next_month and later IDs are never checked.
        missingId:
        {
            id = R.id.calendar;
            CalendarView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.continue_sign_days;
            TextView continueSignDays = rootView.findViewById(id);
            if (continueSignDays == null) {
                break missingId;
            }

            id = R.id.edit_plan;
            ImageView editPlan = rootView.findViewById(id);
            if (editPlan == null) {
                break missingId;
            }

            id = R.id.next_month;
            ImageView nextMonth = rootView.findViewById(id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.plan_title;
            TextView planTitle = rootView.findViewById(id);
            if (planTitle == null) {
                break missingId;
            }

            id = R.id.pre_month;
            ImageView preMonth = rootView.findViewById(id);
            if (preMonth == null) {
                break missingId;
            }

            id = R.id.selected_month;
            TextView selectedMonth = rootView.findViewById(id);
            if (selectedMonth == null) {
                break missingId;
            }

            // signContainer must be a LinearLayout in the layout; a different view type under this
            // ID fails with a ClassCastException rather than the missing-ID exception.
            id = R.id.sign_container;
            LinearLayout signContainer = rootView.findViewById(id);
            if (signContainer == null) {
                break missingId;
            }

            id = R.id.sign_days;
            TextView signDays = rootView.findViewById(id);
            if (signDays == null) {
                break missingId;
            }

            id = R.id.tips;
            ImageView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            // All ten lookups have succeeded at this point. The constructor argument order must
            // match the parameter list, since several neighbouring parameters share a type and a
            // swap would still compile.
            return new KaoyanRecitewordCalendarCalendarPartBinding((ConstraintLayout) rootView,
                    calendar, continueSignDays, editPlan, nextMonth, planTitle, preMonth,
                    selectedMonth, signContainer, signDays, tips);
        }
        // Only the failure path reaches here; getResourceName gives the readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
