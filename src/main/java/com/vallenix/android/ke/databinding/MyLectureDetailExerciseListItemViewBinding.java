/*
 * Binds the exercise list-item layout to typed, final references: a ConstraintLayout root, five
 * TextViews and one plain View. Both inflate overloads build the tree from
 * R.layout.my_lecture_detail_exercise_list_item_view and pass it to bind. bind looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * binding keeps no state beyond the view references it receives.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class MyLectureDetailExerciseListItemViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView suggest;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView toExercise;

    public MyLectureDetailExerciseListItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date,
            @NonNull View divider,
            @NonNull TextView suggest,
            @NonNull TextView time,
            @NonNull TextView title,
            @NonNull TextView toExercise) {
        this.rootView = rootView;
        this.date = date;
        this.divider = divider;
        this.suggest = suggest;
        this.time = time;
        this.title = title;
        this.toExercise = toExercise;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailExerciseListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailExerciseListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView runs afterwards instead, so bind
        // receives the layout root itself in both cases rather than the parent.
        View root = inflater.inflate(R.layout.my_lecture_detail_exercise_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailExerciseListItemViewBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; because id is
        // set before every lookup, it still holds the id that came back null.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.suggest;
            TextView suggest = rootView.findViewById(id);
            if (suggest == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.to_exercise;
            TextView toExercise = rootView.findViewById(id);
            if (toExercise == null) {
                break missingId;
            }

            // All six lookups succeeded; the layout root must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new MyLectureDetailExerciseListItemViewBinding((ConstraintLayout) rootView, date, divider, suggest, time, title, toExercise);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
