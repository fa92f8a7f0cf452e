/*
 * Binds the question answer dialog layout, whose root is a LinearLayout, to typed view fields.
 * inflate builds the layout without attaching it, adds it to parent if asked, and passes the new
 * root to bind. bind finds four child views by id and reuses the root for both rootView and
 * rootLayout, throwing with the name of the first missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class VideoQuestionAnswerDialogBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView answerResult;

    @NonNull
    public final SVGAImageView answerResultAnim;

    @NonNull
    public final TextView answerTitle;

    @NonNull
    public final View contentBg;

    /**
     * Refers to the same object as rootView; it is taken by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public VideoQuestionAnswerDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView answerResult, @NonNull SVGAImageView answerResultAnim,
            @NonNull TextView answerTitle, @NonNull View contentBg,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.answerResult = answerResult;
        this.answerResultAnim = answerResultAnim;
        this.answerTitle = answerTitle;
        this.contentBg = contentBg;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoQuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout attributes on the root are not applied and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoQuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root without adding it. Adding is done separately so bind always receives the inflated
        // root. If attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.video_question_answer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoQuestionAnswerDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        // id tracks the current lookup. For example, if answer_title is missing, the first two
        // views are found and the third step breaks with id set to answer_title.
        missingId: {
            id = R.id.answer_result;
            TextView answerResult = rootView.findViewById(id);
            if (answerResult == null) {
                break missingId;
            }

            id = R.id.answer_result_anim;
            SVGAImageView answerResultAnim = rootView.findViewById(id);
            if (answerResultAnim == null) {
                break missingId;
            }

            id = R.id.answer_title;
            TextView answerTitle = rootView.findViewById(id);
            if (answerTitle == null) {
                break missingId;
            }

            id = R.id.content_bg;
            View contentBg = rootView.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout. This
            // check runs only after all four lookups have succeeded.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new VideoQuestionAnswerDialogBinding((LinearLayout) rootView, answerResult,
                    answerResultAnim, answerTitle, contentBg, rootLayout);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
