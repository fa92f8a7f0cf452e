/*
 * Binds the souti_solution_brief_view layout. Its ConstraintLayout root holds a question serial,
 * question content and a mask view, a divider, a solution part with title and content, and buttons
 * for copying the solution and for seeing detail. Question and solution content are UbbView
 * instances. inflate creates the layout and passes it to bind, which resolves nine children by ID
 * and throws a NullPointerException naming the first missing one. Callers then fill and wire the
 * views through the final fields.
 */
package com.vallenix.android.module.souti.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.base.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiSolutionBriefViewBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundCornerButton copySolutionButton;

    @NonNull
    public final View divider;

    /**
     * UbbView is required here and for solutionContent; a plain TextView at either ID would fail
     * the cast in bind.
     */
    @NonNull
    public final UbbView questionContent;

    /**
     * Typed only as View, like divider, so a view of any class with this ID passes the lookup.
     */
    @NonNull
    public final View questionContentMask;

    @NonNull
    public final TextView questionSerial;

    @NonNull
    public final RoundCornerButton seeDetailButton;

    @NonNull
    public final UbbView solutionContent;

    /**
     * A FrameLayout looked up by its own ID; solutionTitle and solutionContent are also found from
     * the root, however they are nested.
     */
    @NonNull
    public final FrameLayout solutionPart;

    @NonNull
    public final TextView solutionTitle;

    public SoutiSolutionBriefViewBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull RoundCornerButton copySolutionButton,
                                           @NonNull View divider,
                                           @NonNull UbbView questionContent,
                                           @NonNull View questionContentMask,
                                           @NonNull TextView questionSerial,
                                           @NonNull RoundCornerButton seeDetailButton,
                                           @NonNull UbbView solutionContent,
                                           @NonNull FrameLayout solutionPart,
                                           @NonNull TextView solutionTitle) {
        this.rootLayout = rootLayout;
        this.copySolutionButton = copySolutionButton;
        this.divider = divider;
        this.questionContent = questionContent;
        this.questionContentMask = questionContentMask;
        this.questionSerial = questionSerial;
        this.seeDetailButton = seeDetailButton;
        this.solutionContent = solutionContent;
        this.solutionPart = solutionPart;
        this.solutionTitle = solutionTitle;
    }

    /**
     * Resolves the nine children in a fixed order, copy_solution first and solution_title last, so
     * a layout missing several of them reports only the earliest in that order.
     */
    @NonNull
    public static SoutiSolutionBriefViewBinding bind(@NonNull View view) {
        int id;

        // id is overwritten before each lookup so that the shared failure path can turn it into a
        // resource name with getResources().getResourceName.
        id = R.id.copy_solution;
        RoundCornerButton copySolutionButton = view.findViewById(id);
        // Failing here with the resource name means a binding never holds a null field, which
        // matches the @NonNull annotations.
        if (copySolutionButton == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.divider;
        View divider = view.findViewById(id);
        if (divider == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.question_content;
        UbbView questionContent = view.findViewById(id);
        if (questionContent == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.question_content_mask;
        View questionContentMask = view.findViewById(id);
        if (questionContentMask == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.question_serial;
        TextView questionSerial = view.findViewById(id);
        if (questionSerial == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.see_detail;
        RoundCornerButton seeDetailButton = view.findViewById(id);
        if (seeDetailButton == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.solution_content;
        UbbView solutionContent = view.findViewById(id);
        if (solutionContent == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.solution_part;
        FrameLayout solutionPart = view.findViewById(id);
        if (solutionPart == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.solution_title;
        TextView solutionTitle = view.findViewById(id);
        if (solutionTitle == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }
        // All nine lookups have succeeded by this point; the root cast requires a ConstraintLayout
        // and throws ClassCastException otherwise.
        return new SoutiSolutionBriefViewBinding((ConstraintLayout) view,
                copySolutionButton,
                divider,
                questionContent,
                questionContentMask,
                questionSerial,
                seeDetailButton,
                solutionContent,
                solutionPart,
                solutionTitle);
    }

    @NonNull
    public static SoutiSolutionBriefViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is created detached and without layout params built from
        // a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received.
        return rootLayout;
    }

    @NonNull
    public static SoutiSolutionBriefViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup,
                                                         boolean attachTo) {
        // Inflating against viewGroup without attaching returns the new root, which bind needs;
        // the root is then added to viewGroup only when attachTo is true.
        View view = layoutInflater.inflate(R.layout.souti_solution_brief_view, viewGroup, false);
        if (attachTo) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
