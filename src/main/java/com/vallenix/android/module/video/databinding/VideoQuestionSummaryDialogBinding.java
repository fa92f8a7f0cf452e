/*
 * Binds the question summary dialog layout, whose root is a LinearLayout, into typed fields, one
 * of them a RecyclerView. inflate creates the layout detached, adds it to parent if asked, and
 * hands the root to bind. bind casts the root first, then finds seven views by id in order,
 * throwing with the name of the first one that is absent.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoQuestionSummaryDialogBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView summaryAnswer;

    /**
     * Typed as plain View, so the layout may use any view class at summary_bg; a caller that needs
     * a subtype must cast it.
     */
    @NonNull
    public final View summaryBg;

    /**
     * Also plain View, for the same reason as summaryBg.
     */
    @NonNull
    public final View summaryContent;

    @NonNull
    public final TextView summaryCount;

    /**
     * Bound with neither an adapter nor a layout manager; the binding sets neither, so whoever
     * uses it must.
     */
    @NonNull
    public final RecyclerView summaryOptions;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final ImageView summaryTopImage;

    public VideoQuestionSummaryDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull TextView summaryAnswer,
            @NonNull View summaryBg, @NonNull View summaryContent, @NonNull TextView summaryCount,
            @NonNull RecyclerView summaryOptions, @NonNull TextView summaryTitle,
            @NonNull ImageView summaryTopImage) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.summaryAnswer = summaryAnswer;
        this.summaryBg = summaryBg;
        this.summaryContent = summaryContent;
        this.summaryCount = summaryCount;
        this.summaryOptions = summaryOptions;
        this.summaryTitle = summaryTitle;
        this.summaryTopImage = summaryTopImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoQuestionSummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the layout attributes on the root are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoQuestionSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets its layout params from parent without being added. If attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.video_question_summary_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoQuestionSummaryDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        // id tracks the current lookup. For example, if summary_count is missing, the first three
        // views are found and the fourth step breaks with id set to summary_count.
        missingId: {
            // This cast runs before any lookup. A root that is not a LinearLayout fails with
            // ClassCastException even when every id is present, and no missing-id message is
            // built.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.summary_answer;
            TextView summaryAnswer = rootView.findViewById(id);
            if (summaryAnswer == null) {
                break missingId;
            }

            id = R.id.summary_bg;
            View summaryBg = rootView.findViewById(id);
            if (summaryBg == null) {
                break missingId;
            }

            id = R.id.summary_content;
            View summaryContent = rootView.findViewById(id);
            if (summaryContent == null) {
                break missingId;
            }

            id = R.id.summary_count;
            TextView summaryCount = rootView.findViewById(id);
            if (summaryCount == null) {
                break missingId;
            }

            id = R.id.summary_options;
            RecyclerView summaryOptions = rootView.findViewById(id);
            if (summaryOptions == null) {
                break missingId;
            }

            id = R.id.summary_title;
            TextView summaryTitle = rootView.findViewById(id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = R.id.summary_top_image;
            ImageView summaryTopImage = rootView.findViewById(id);
            if (summaryTopImage == null) {
                break missingId;
            }

            // rootView is cast again for the first argument. That repeats the check at the top and
            // passes, so both root fields refer to the same object.
            return new VideoQuestionSummaryDialogBinding((LinearLayout) rootView, rootLayout,
                    summaryAnswer, summaryBg, summaryContent, summaryCount, summaryOptions,
                    summaryTitle, summaryTopImage);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
