/*
 * Holds the comment count, comment icon, score text and rating bar views of a score bar layout, so
 * callers can show a score and comment count without their own lookups. Only bind is offered, so
 * the caller must supply a view already inflated elsewhere. The root is kept as a plain View with
 * no cast. bind throws with the resource name of the first of its four ids it cannot find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RatingBar;

import unnamed.ViewBinding2;

public final class VideoScoreBarViewBinding implements ViewBinding2 {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView commentCountView;

    @NonNull
    public final ImageView commentIconView;

    @NonNull
    public final TextView scoreTextView;

    /**
     * RatingBar is the app's own widget class, not android.widget.RatingBar, so the view with id
     * score_bar must be of that class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RatingBar scoreBar;

    public VideoScoreBarViewBinding(
            @NonNull View rootView,
            @NonNull TextView commentCountView,
            @NonNull ImageView commentIconView,
            @NonNull TextView scoreTextView,
            @NonNull RatingBar scoreBar) {
        this.rootView = rootView;
        this.commentCountView = commentCountView;
        this.commentIconView = commentIconView;
        this.scoreTextView = scoreTextView;
        this.scoreBar = scoreBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoScoreBarViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.episode_comment_count;
            TextView commentCountView = rootView.findViewById(id);
            if (commentCountView == null) {
                break missingId;
            }

            id = R.id.episode_comment_icon;
            ImageView commentIconView = rootView.findViewById(id);
            if (commentIconView == null) {
                break missingId;
            }

            id = R.id.episode_score_text;
            TextView scoreTextView = rootView.findViewById(id);
            if (scoreTextView == null) {
                break missingId;
            }

            id = R.id.score_bar;
            RatingBar scoreBar = rootView.findViewById(id);
            if (scoreBar == null) {
                break missingId;
            }

            // No cast is needed because the root field is a plain View, so any root type is
            // accepted once all four children exist.
            return new VideoScoreBarViewBinding(rootView, commentCountView, commentIconView,
                    scoreTextView, scoreBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
