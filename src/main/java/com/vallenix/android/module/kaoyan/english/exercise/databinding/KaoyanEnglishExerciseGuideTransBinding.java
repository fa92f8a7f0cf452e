/*
 * Holds the views of the kaoyan_english_exercise_guide_trans layout, found under a
 * ConstraintLayout root: an image anchor, a text view, a view behind that text and a
 * ConstraintLayout Placeholder. Inflating always ends in bind, which resolves the four children by
 * id and builds the instance, or throws naming the first child it could not find.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseGuideTransBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView guideAnchor;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final View guideTextBg;

    @NonNull
    public final Placeholder placeHolder;

    public KaoyanEnglishExerciseGuideTransBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView guideAnchor, @NonNull TextView guideText, @NonNull View guideTextBg,
            @NonNull Placeholder placeHolder) {
        this.rootView = rootView;
        this.guideAnchor = guideAnchor;
        this.guideText = guideText;
        this.guideTextBg = guideTextBg;
        this.placeHolder = placeHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseGuideTransBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The result is a detached tree that the caller must add
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseGuideTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_guide_trans, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseGuideTransBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order guide_anchor, guide_text, guide_text_bg, place_holder. If
        // several are missing, only the first in this order is reported.
        missingId: {
            id = R.id.guide_anchor;
            ImageView guideAnchor = rootView.findViewById(id);
            if (guideAnchor == null) {
                break missingId;
            }
            id = R.id.guide_text;
            TextView guideText = rootView.findViewById(id);
            if (guideText == null) {
                break missingId;
            }
            id = R.id.guide_text_bg;
            View guideTextBg = rootView.findViewById(id);
            if (guideTextBg == null) {
                break missingId;
            }
            id = R.id.place_holder;
            Placeholder placeHolder = rootView.findViewById(id);
            if (placeHolder == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when bind is given a tree whose root view is
            // not a ConstraintLayout, even if all four children were found.
            return new KaoyanEnglishExerciseGuideTransBinding((ConstraintLayout) rootView, guideAnchor, guideText,
                    guideTextBg, placeHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
