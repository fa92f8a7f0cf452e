/*
 * Binds the question_symmetry_line_view layout, giving typed access to its ConstraintLayout root
 * and six children: two RoundCornerButtons, a hint TextView, a constraint Group, an SVGView and a
 * SymmetryLineView. inflate produces the root view and hands it to bind. bind resolves the six ids
 * one after another and stops at the first one that is not found. A returned binding therefore
 * always has all seven fields set, and construction never sees a partial set of views.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.graphics.symmetry.SymmetryLineView;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionSymmetryLineViewBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundCornerButton addLineButton;
    @NonNull
    public final TextView answerHint;
    @NonNull
    public final Group answerableGroup;
    @NonNull
    public final RoundCornerButton deleteLineButton;
    @NonNull
    public final SVGView svgView;
    @NonNull
    public final SymmetryLineView symmetryView;

    public QuestionSymmetryLineViewBinding(@NonNull ConstraintLayout root,
                                    @NonNull RoundCornerButton addLineButton, @NonNull TextView answerHint,
                                    @NonNull Group answerableGroup, @NonNull RoundCornerButton deleteLineButton,
                                    @NonNull SVGView svgView, @NonNull SymmetryLineView symmetryView) {
        this.root = root;
        this.addLineButton = addLineButton;
        this.answerHint = answerHint;
        this.answerableGroup = answerableGroup;
        this.deleteLineButton = deleteLineButton;
        this.svgView = svgView;
        this.symmetryView = symmetryView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionSymmetryLineViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionSymmetryLineViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root.
        // Attaching afterwards with addView is what makes this work, and it fails with a null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.question_symmetry_line_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionSymmetryLineViewBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups share one exit. Each null result breaks to the code after the block, where
        // id is whichever of the six was being tried, for example delete_line if the first three
        // succeeded and that one did not.
        missingId: {
            id = R.id.add_line;
            RoundCornerButton addLineButton = rootView.findViewById(id);
            if (addLineButton == null) {
                break missingId;
            }

            id = R.id.answer_hint;
            TextView answerHint = rootView.findViewById(id);
            if (answerHint == null) {
                break missingId;
            }

            // The Group is found by id like any other child and is just as required: its absence
            // aborts the bind.
            id = R.id.answerable_group;
            Group answerableGroup = rootView.findViewById(id);
            if (answerableGroup == null) {
                break missingId;
            }

            id = R.id.delete_line;
            RoundCornerButton deleteLineButton = rootView.findViewById(id);
            if (deleteLineButton == null) {
                break missingId;
            }

            id = R.id.svg_view;
            SVGView svgView = rootView.findViewById(id);
            if (svgView == null) {
                break missingId;
            }

            id = R.id.symmetry_view;
            SymmetryLineView symmetryView = rootView.findViewById(id);
            if (symmetryView == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied to rootView only here, after every child lookup
            // has succeeded.
            return new QuestionSymmetryLineViewBinding((ConstraintLayout) rootView, addLineButton, answerHint,
                    answerableGroup, deleteLineButton, svgView, symmetryView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException instead if the id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
