/*
 * Binds the solution_menu layout, whose FrameLayout root contains a ConstraintLayout, a FontBar
 * and a theme ImageView. inflate builds the layout and forwards the root to bind. bind finds the
 * three children by ID in order and returns a binding only if all exist. Otherwise it throws
 * NullPointerException naming the first ID not found.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.FontBar;

import unnamed.ViewBinding2;

public final class SolutionMenuBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout containerRoot;
    /**
     * Typed as the FontBar view class, so the view under solution_menu_font has to be a FontBar or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final FontBar fontBar;
    @NonNull
    public final ImageView themeButton;

    /**
     * Assigns the references as passed without checking them; bind performs the existence checks.
     */
    public SolutionMenuBinding(@NonNull FrameLayout rootView,
                               @NonNull ConstraintLayout containerRoot,
                               @NonNull FontBar fontBar,
                               @NonNull ImageView themeButton) {
        this.rootView = rootView;
        this.containerRoot = containerRoot;
        this.fontBar = fontBar;
        this.themeButton = themeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMenuBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false makes inflate return the layout root itself; with attachToParent true, parent must
        // be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.solution_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment happens before its lookup, so a break leaves id naming the missing
        // view; for example, a layout with container_root but no solution_menu_font reports
        // solution_menu_font.
        missingId:
        {
            id = R.id.container_root;
            ConstraintLayout containerRoot = (ConstraintLayout) rootView.findViewById(id);
            if (containerRoot == null) {
                break missingId;
            }

            id = R.id.solution_menu_font;
            FontBar fontBar = (FontBar) rootView.findViewById(id);
            if (fontBar == null) {
                break missingId;
            }

            id = R.id.solution_menu_theme;
            ImageView themeButton = (ImageView) rootView.findViewById(id);
            if (themeButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all three lookups pass, so a root of
            // another type fails with ClassCastException rather than the missing-view message.
            return new SolutionMenuBinding((FrameLayout) rootView, containerRoot, fontBar,
                    themeButton);
        }
        // Builds the exception text from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
