/*
 * Binds the question options layout, whose root is a ConstraintLayout, into typed fields. inflate
 * inflates the layout detached, attaches it on request, then calls bind. bind looks up six views
 * by id, five before it casts the root and one after, and on the first view that is absent it
 * throws, naming that id. rootView and rootLayout hold the same object.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class VideoQuestionOptionsViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout optionsAndSubmitContainer;

    @NonNull
    public final RelativeLayout optionsCollapse;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final ImageView optionsExpand;

    @NonNull
    public final HorizontalScrollView optionsScrollView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as RoundCornerButton. VideoReportActivityBinding binds R.id.submit as a TextView, but
     * each bind searches only its own root, so the two never meet.
     */
    @NonNull
    public final RoundCornerButton submit;

    public VideoQuestionOptionsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout optionsAndSubmitContainer,
            @NonNull RelativeLayout optionsCollapse, @NonNull LinearLayout optionsContainer,
            @NonNull ImageView optionsExpand, @NonNull HorizontalScrollView optionsScrollView,
            @NonNull ConstraintLayout rootLayout, @NonNull RoundCornerButton submit) {
        this.rootView = rootView;
        this.optionsAndSubmitContainer = optionsAndSubmitContainer;
        this.optionsCollapse = optionsCollapse;
        this.optionsContainer = optionsContainer;
        this.optionsExpand = optionsExpand;
        this.optionsScrollView = optionsScrollView;
        this.rootLayout = rootLayout;
        this.submit = submit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoQuestionOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the root are dropped and the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoQuestionOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets its layout params from parent but is added only below, so bind sees the
        // inflated root whether or not it is attached. Passing attachToParent as true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.video_question_options_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoQuestionOptionsViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        // id tracks the current lookup so the throw below can name the first missing view. For
        // example, if options_and_submit_container and options_collapse are found but
        // options_container is not, the message names options_container.
        missingId: {
            id = R.id.options_and_submit_container;
            ConstraintLayout optionsAndSubmitContainer = rootView.findViewById(id);
            if (optionsAndSubmitContainer == null) {
                break missingId;
            }

            id = R.id.options_collapse;
            RelativeLayout optionsCollapse = rootView.findViewById(id);
            if (optionsCollapse == null) {
                break missingId;
            }

            id = R.id.options_container;
            LinearLayout optionsContainer = rootView.findViewById(id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.options_expand;
            ImageView optionsExpand = rootView.findViewById(id);
            if (optionsExpand == null) {
                break missingId;
            }

            id = R.id.options_scroll_view;
            HorizontalScrollView optionsScrollView = rootView.findViewById(id);
            if (optionsScrollView == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the five lookups above succeed but before submit is
            // checked. So a root of the wrong type that also lacks submit reports the cast, not
            // the missing id.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.submit;
            RoundCornerButton submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument. This cannot fail, since the same
            // cast already passed above.
            return new VideoQuestionOptionsViewBinding((ConstraintLayout) rootView,
                    optionsAndSubmitContainer, optionsCollapse, optionsContainer, optionsExpand,
                    optionsScrollView, rootLayout, submit);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
