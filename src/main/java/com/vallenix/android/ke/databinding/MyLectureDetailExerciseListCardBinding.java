/*
 * Binds the exercise card layout R.layout.my_lecture_detail_exercise_list_card. bind finds the
 * exercise list, icon, title container and unfinished count text by id under a
 * ShadowConstraintLayout root and passes them to the constructor. Each lookup is required, and the
 * first missing id ends binding with a NullPointerException naming it.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

/**
 * 课后练习卡片
 */
public final class MyLectureDetailExerciseListCardBinding implements ViewBinding2 {
    /**
     * Top element of the card, returned by getRoot; it is cast from the bound view, not looked up.
     */
    @NonNull
    public final ShadowConstraintLayout rootView;

    @NonNull
    public final RecyclerView exerciseList;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final TextView unfinishedExerciseCount;

    /**
     * Stores the references as given; bind checks each for null first.
     */
    public MyLectureDetailExerciseListCardBinding(@NonNull ShadowConstraintLayout rootView,
                                                   @NonNull RecyclerView exerciseList,
                                                   @NonNull ImageView icon,
                                                   @NonNull ConstraintLayout titleContainer,
                                                   @NonNull TextView unfinishedExerciseCount) {
        this.rootView = rootView;
        this.exerciseList = exerciseList;
        this.icon = icon;
        this.titleContainer = titleContainer;
        this.unfinishedExerciseCount = unfinishedExerciseCount;
    }

    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so no parent layout params are applied to the root.
     */
    @NonNull
    public static MyLectureDetailExerciseListCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params during inflation. attachToParent true adds the root
     * afterwards and needs a non-null parent.
     */
    @NonNull
    public static MyLectureDetailExerciseListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_lecture_detail_exercise_list_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks exercise_list, icon, title_container, then unfinished_exercise_count; the exception
     * names the first missing one in that order.
     */
    @NonNull
    public static MyLectureDetailExerciseListCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id =  R.id.exercise_list;
            RecyclerView exerciseList = rootView.findViewById(id);
            if (exerciseList == null) {
                break missingId;
            }

            id =  R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id =  R.id.title_container;
            ConstraintLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id =  R.id.unfinished_exercise_count;
            TextView unfinishedExerciseCount = rootView.findViewById(id);
            if (unfinishedExerciseCount == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A root that is not a
            // ShadowConstraintLayout fails this cast with ClassCastException.
            return new MyLectureDetailExerciseListCardBinding((ShadowConstraintLayout) rootView, exerciseList,
                    icon, titleContainer, unfinishedExerciseCount);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
