/*
 * Binds the souti_feedback_dialog layout: a FrameLayout root holding a title, a close icon, a flow
 * layout of options, an editable feedback text, a nested scroll view and a rounded button. inflate
 * creates the layout, and bind resolves six children by ID in turn, throwing a
 * NullPointerException that names the first missing ID. The resulting final fields give callers
 * typed access to the views without repeated lookups.
 */
package com.vallenix.android.module.souti.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.souti.base.R;
import com.vallenix.android.module.souti.base.feedback.OptionFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiFeedbackDialogBinding implements ViewBinding2 {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RoundCornerButton feedbackButton;

    /**
     * Holds the text the user types; this class only exposes the view and reads nothing from it.
     */
    @NonNull
    public final EditText feedbackContent;

    /**
     * Stored alongside feedbackContent; bind does not check how the two are nested.
     */
    @NonNull
    public final NestedScrollView feedbackContentContainer;

    @NonNull
    public final OptionFlowLayout optionContainer;

    @NonNull
    public final TextView title;

    public SoutiFeedbackDialogBinding(@NonNull FrameLayout rootLayout,
                                        @NonNull ImageView closeButton,
                                        @NonNull RoundCornerButton feedbackButton,
                                        @NonNull EditText feedbackContent,
                                        @NonNull NestedScrollView feedbackContentContainer,
                                        @NonNull OptionFlowLayout optionContainer,
                                        @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.feedbackButton = feedbackButton;
        this.feedbackContent = feedbackContent;
        this.feedbackContentContainer = feedbackContentContainer;
        this.optionContainer = optionContainer;
        this.title = title;
    }

    /**
     * Each lookup reuses id so that, on failure, getResourceName turns the int ID into its
     * resource name for the message; for example, a missing close icon reports the name of
     * R.id.close.
     */
    @NonNull
    public static SoutiFeedbackDialogBinding bind(@NonNull View view) {
        int id;

        id = R.id.close;
        // findViewById returns the view cast to the field's type, so a view with this ID but of
        // another class throws ClassCastException here.
        ImageView closeButton = view.findViewById(id);
        if (closeButton == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.feedback_btn;
        RoundCornerButton feedbackButton = view.findViewById(id);
        if (feedbackButton == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.feedback_content;
        EditText feedbackContent = view.findViewById(id);
        if (feedbackContent == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.feedback_content_container;
        NestedScrollView feedbackContentContainer = view.findViewById(id);
        if (feedbackContentContainer == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        // The option container must be an OptionFlowLayout; any other view with this ID fails the
        // same cast.
        id = R.id.option_container;
        OptionFlowLayout optionContainer = view.findViewById(id);
        if (optionContainer == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.title;
        TextView title = view.findViewById(id);
        if (title == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }
        // The root itself is stored, so getRoot returns exactly the view that was bound; it must
        // be a FrameLayout.
        return new SoutiFeedbackDialogBinding((FrameLayout) view,
                closeButton,
                feedbackButton,
                feedbackContent,
                feedbackContentContainer,
                optionContainer,
                title);
    }

    @NonNull
    public static SoutiFeedbackDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the dialog view detached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SoutiFeedbackDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup viewGroup,
                                                      boolean attachTo) {
        // attachToRoot is false, so inflate returns the dialog root rather than viewGroup; the
        // addView that follows still attaches it when attachTo is true.
        View view = layoutInflater.inflate(R.layout.souti_feedback_dialog, viewGroup, false);
        if (attachTo) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
