/*
 * Binds the kaoyan_english_exercise_question_activity layout, whose root is a LinearLayout, to an
 * ExerciseBar, a QuestionIndexView and an FbViewPager found by id. Unlike the other fields,
 * contentLayout is not looked up: bind reuses the root itself, so in instances built by bind,
 * contentLayout and rootView refer to the same object. Inflation goes through bind, which throws
 * naming the first missing id.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseQuestionActivityBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ExerciseBar exerciseBar;

    @NonNull
    public final QuestionIndexView questionIndex;

    @NonNull
    public final FbViewPager viewPager;

    public KaoyanEnglishExerciseQuestionActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ExerciseBar exerciseBar,
            @NonNull QuestionIndexView questionIndex, @NonNull FbViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.exerciseBar = exerciseBar;
        this.questionIndex = questionIndex;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_question_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseQuestionActivityBinding bind(@NonNull View rootView) {
        // The root doubles as contentLayout. A root that is not a LinearLayout fails here with
        // ClassCastException before any child is searched.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int id;
        missingId: {
            // The exerciseBar field is filled from the id question_bar, so a missing bar is
            // reported under that name, not under exercise_bar.
            id = R.id.question_bar;
            ExerciseBar exerciseBar = rootView.findViewById(id);
            if (exerciseBar == null) {
                break missingId;
            }
            id = R.id.question_index;
            QuestionIndexView questionIndex = rootView.findViewById(id);
            if (questionIndex == null) {
                break missingId;
            }
            id = R.id.view_pager;
            FbViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // rootView and contentLayout receive the same LinearLayout, one through a second cast
            // and one from the variable set above.
            return new KaoyanEnglishExerciseQuestionActivityBinding((LinearLayout) rootView, contentLayout, exerciseBar,
                    questionIndex, viewPager);
        }
        // If view_pager is the only missing child, id holds R.id.view_pager here, after the first
        // two lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
