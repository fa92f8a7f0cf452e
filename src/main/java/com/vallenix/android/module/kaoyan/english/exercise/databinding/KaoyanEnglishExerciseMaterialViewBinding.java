/*
 * Binds the kaoyan_english_exercise_material_view layout, whose root is a FrameLayout, to nine
 * final fields, including three UbbView instances, a NestedScrollView and two text views. inflate
 * creates the tree and calls bind, and bind looks up eight children by id in a fixed order before
 * calling the constructor. If any lookup returns null, no instance is created and a
 * NullPointerException names the missing id. An instance returned by bind keeps every field
 * non-null for its whole life, since all fields are final.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseMaterialViewBinding implements ViewBinding2 {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout extraContainer;

    @NonNull
    public final UbbView materialExtra;

    @NonNull
    public final UbbView materialExtraStick;

    @NonNull
    public final NestedScrollView materialScrollView;

    @NonNull
    public final UbbView materialUbb;

    @NonNull
    public final TextView questionTip;

    @NonNull
    public final TextView source;

    public KaoyanEnglishExerciseMaterialViewBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
            @NonNull LinearLayout extraContainer, @NonNull UbbView materialExtra,
            @NonNull UbbView materialExtraStick, @NonNull NestedScrollView materialScrollView,
            @NonNull UbbView materialUbb, @NonNull TextView questionTip, @NonNull TextView source) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.extraContainer = extraContainer;
        this.materialExtra = materialExtra;
        this.materialExtraStick = materialExtraStick;
        this.materialScrollView = materialScrollView;
        this.materialUbb = materialUbb;
        this.questionTip = questionTip;
        this.source = source;
    }

    /**
     * Narrows the return type to FrameLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseMaterialViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view types declared in bind must match the ones this layout resource declares for
        // each id.
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_material_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseMaterialViewBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups guard the block, checked in this order: bottom_divider, extra_container,
        // material_extra, material_extra_stick, material_scroll_view, material_ubb, question_tip
        // and source.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.extra_container;
            LinearLayout extraContainer = rootView.findViewById(id);
            if (extraContainer == null) {
                break missingId;
            }
            id = R.id.material_extra;
            UbbView materialExtra = rootView.findViewById(id);
            if (materialExtra == null) {
                break missingId;
            }
            id = R.id.material_extra_stick;
            UbbView materialExtraStick = rootView.findViewById(id);
            if (materialExtraStick == null) {
                break missingId;
            }
            id = R.id.material_scroll_view;
            NestedScrollView materialScrollView = rootView.findViewById(id);
            if (materialScrollView == null) {
                break missingId;
            }
            id = R.id.material_ubb;
            UbbView materialUbb = rootView.findViewById(id);
            if (materialUbb == null) {
                break missingId;
            }
            id = R.id.question_tip;
            TextView questionTip = rootView.findViewById(id);
            if (questionTip == null) {
                break missingId;
            }
            id = R.id.source;
            TextView source = rootView.findViewById(id);
            if (source == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the tree's root is not a FrameLayout.
            // Unlike most sibling bindings here, this layout's root is not a ConstraintLayout.
            return new KaoyanEnglishExerciseMaterialViewBinding((FrameLayout) rootView, bottomDivider, extraContainer,
                    materialExtra, materialExtraStick, materialScrollView, materialUbb, questionTip, source);
        }
        // For instance, if both material_ubb and source are missing, the block stops at
        // material_ubb. id then names that view, and source is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
