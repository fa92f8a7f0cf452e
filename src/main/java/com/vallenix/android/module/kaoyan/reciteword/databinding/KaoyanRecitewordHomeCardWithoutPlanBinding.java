/*
 * Binds the no-plan home card layout, exposing a scrolling avatar list and two text views as typed
 * fields. inflate creates the layout and hands its root to bind. bind checks avatars, edit_plan
 * and study_cnt in that order and throws on the first one missing, naming its resource. The
 * activity binding calls bind on its no_plan_container view, so that view must be a
 * ConstraintLayout that contains these three ids.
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
import com.vallenix.android.module.kaoyan.reciteword.home.view.AutoScrollRecyclerView;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeCardWithoutPlanBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as AutoScrollRecyclerView, so the view under the avatars id must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutoScrollRecyclerView avatars;

    @NonNull
    public final TextView editPlan;

    @NonNull
    public final TextView studyCnt;

    public KaoyanRecitewordHomeCardWithoutPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoScrollRecyclerView avatars, @NonNull TextView editPlan,
            @NonNull TextView studyCnt) {
        this.rootView = rootView;
        this.avatars = avatars;
        this.editPlan = editPlan;
        this.studyCnt = studyCnt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWithoutPlanBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWithoutPlanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; the view is attached through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_card_without_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWithoutPlanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id tracks the lookup in progress, so a break leaves it on the first missing view. For
        // example, with avatars present but edit_plan absent, the exception names edit_plan and
        // study_cnt is never checked.
        missingId: {
            id = R.id.avatars;
            AutoScrollRecyclerView avatars = rootView.findViewById(id);
            if (avatars == null) {
                break missingId;
            }

            id = R.id.edit_plan;
            TextView editPlan = rootView.findViewById(id);
            if (editPlan == null) {
                break missingId;
            }

            id = R.id.study_cnt;
            TextView studyCnt = rootView.findViewById(id);
            if (studyCnt == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new KaoyanRecitewordHomeCardWithoutPlanBinding((ConstraintLayout) rootView,
                    avatars, editPlan, studyCnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
