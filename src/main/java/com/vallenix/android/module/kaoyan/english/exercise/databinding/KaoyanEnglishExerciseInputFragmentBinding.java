/*
 * Binds the views of the kaoyan_english_exercise_input_fragment layout, whose root is a
 * ConstraintLayout, into final fields: two image views, a RoundCornerButton, an EditText and two
 * plain views named inputContent and inputMask. The inflate overloads build the tree and delegate
 * to bind, which resolves the six children in a fixed order before calling the constructor.
 * Because bind checks every child before construction, code holding an instance from bind or
 * inflate can use each field without a null check.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseInputFragmentBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView inputCamera;

    @NonNull
    public final ImageView inputCollapse;

    @NonNull
    public final RoundCornerButton inputConfirm;

    @NonNull
    public final View inputContent;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final View inputMask;

    /**
     * Stores the given views as they are and performs no checks itself. The non-null guarantee
     * therefore rests on bind, or on any caller that uses this constructor directly.
     */
    public KaoyanEnglishExerciseInputFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView inputCamera, @NonNull ImageView inputCollapse, @NonNull RoundCornerButton inputConfirm,
            @NonNull View inputContent, @NonNull EditText inputEdit, @NonNull View inputMask) {
        this.rootView = rootView;
        this.inputCamera = inputCamera;
        this.inputCollapse = inputCollapse;
        this.inputConfirm = inputConfirm;
        this.inputContent = inputContent;
        this.inputEdit = inputEdit;
        this.inputMask = inputMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted, so the returned view is the
        // layout's root and the parent only shapes its layout params.
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_input_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseInputFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break, it names exactly the child
        // that came back null.
        missingId: {
            id = R.id.input_camera;
            ImageView inputCamera = rootView.findViewById(id);
            if (inputCamera == null) {
                break missingId;
            }
            id = R.id.input_collapse;
            ImageView inputCollapse = rootView.findViewById(id);
            if (inputCollapse == null) {
                break missingId;
            }
            id = R.id.input_confirm;
            RoundCornerButton inputConfirm = rootView.findViewById(id);
            if (inputConfirm == null) {
                break missingId;
            }
            id = R.id.input_content;
            View inputContent = rootView.findViewById(id);
            if (inputContent == null) {
                break missingId;
            }
            id = R.id.input_edit;
            // findViewById is generic, so the declared type here decides the cast. A view with
            // this id but of another type would fail with ClassCastException rather than return
            // null.
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.input_mask;
            View inputMask = rootView.findViewById(id);
            if (inputMask == null) {
                break missingId;
            }
            return new KaoyanEnglishExerciseInputFragmentBinding((ConstraintLayout) rootView, inputCamera,
                    inputCollapse, inputConfirm, inputContent, inputEdit, inputMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
