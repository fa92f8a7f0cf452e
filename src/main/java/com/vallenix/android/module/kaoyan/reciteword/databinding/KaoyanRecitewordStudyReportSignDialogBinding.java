/*
 * Binds the sign dialog layout, with a FrameLayout root, to typed fields for its eight required
 * children: a background image, a button label, a click area, two day-count TextViews and three
 * prefix ImageViews. Both inflate overloads inflate the layout and delegate to bind. bind looks
 * the children up in declaration order and builds the binding only when all eight are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set once, so a binding always refers to the same view tree it was built from.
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

public final class KaoyanRecitewordStudyReportSignDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView btnText;

    /**
     * Typed as a plain View, so the binding only promises that the element exists; any view class
     * under click_area satisfies the lookup.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final TextView continueDays;

    @NonNull
    public final ImageView continueDaysPrefix;

    @NonNull
    public final ImageView remindPrefix;

    @NonNull
    public final TextView totalDays;

    @NonNull
    public final ImageView totalDaysPrefix;

    public KaoyanRecitewordStudyReportSignDialogBinding(@NonNull FrameLayout root,
            @NonNull ImageView bg, @NonNull TextView btnText, @NonNull View clickArea,
            @NonNull TextView continueDays, @NonNull ImageView continueDaysPrefix,
            @NonNull ImageView remindPrefix, @NonNull TextView totalDays,
            @NonNull ImageView totalDaysPrefix) {
        this.root = root;
        this.bg = bg;
        this.btnText = btnText;
        this.clickArea = clickArea;
        this.continueDays = continueDays;
        this.continueDaysPrefix = continueDaysPrefix;
        this.remindPrefix = remindPrefix;
        this.totalDays = totalDays;
        this.totalDaysPrefix = totalDaysPrefix;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static KaoyanRecitewordStudyReportSignDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportSignDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while letting a non-null parent
        // set its layout params; the addView below needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_study_report_sign_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportSignDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving this block by break skips the return and keeps id at the lookup that failed. If
        // bg through continue_days are present but continue_days_prefix is absent, id stays
        // R.id.continue_days_prefix and the later ids are never checked.
        missingId: {
            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.btn_text;
            TextView btnText = rootView.findViewById(id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.click_area;
            // findViewById also tests rootView itself and walks its descendants, returning the
            // first view with a matching id when several share it.
            View clickArea = rootView.findViewById(id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.continue_days;
            TextView continueDays = rootView.findViewById(id);
            if (continueDays == null) {
                break missingId;
            }

            id = R.id.continue_days_prefix;
            ImageView continueDaysPrefix = rootView.findViewById(id);
            if (continueDaysPrefix == null) {
                break missingId;
            }

            id = R.id.remind_prefix;
            ImageView remindPrefix = rootView.findViewById(id);
            if (remindPrefix == null) {
                break missingId;
            }

            id = R.id.total_days;
            TextView totalDays = rootView.findViewById(id);
            if (totalDays == null) {
                break missingId;
            }

            id = R.id.total_days_prefix;
            ImageView totalDaysPrefix = rootView.findViewById(id);
            if (totalDaysPrefix == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all eight lookups succeed, so a differently typed
            // root fails here with ClassCastException instead of the missing-view message.
            return new KaoyanRecitewordStudyReportSignDialogBinding((FrameLayout) rootView, bg,
                    btnText, clickArea, continueDays, continueDaysPrefix, remindPrefix, totalDays,
                    totalDaysPrefix);
        }
        // The int id is turned back into a resource name of the form package:id/entry for the
        // message, for example one ending in id/total_days when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
