/*
 * Binds a small ConstraintLayout-rooted layout with four required children: two ImageViews and two
 * TextViews. The inflate overloads create the view and hand it to bind. bind finds each child by
 * id from the root and fails with the missing id's name if any is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class MyLectureDetailTotalViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView blueBar;

    @NonNull
    public final ImageView qa;

    @NonNull
    public final TextView totalEpisodeCount;

    @NonNull
    public final TextView totalEpisodeTitle;

    public MyLectureDetailTotalViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView blueBar, @NonNull ImageView qa, @NonNull TextView totalEpisodeCount,
            @NonNull TextView totalEpisodeTitle) {
        this.rootView = rootView;
        this.blueBar = blueBar;
        this.qa = qa;
        this.totalEpisodeCount = totalEpisodeCount;
        this.totalEpisodeTitle = totalEpisodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in the order blue_bar, qa, total_episode_count, total_episode_title. The
     * first null stops the search.
     */
    @NonNull
    public static MyLectureDetailTotalViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        // For example, if only qa is missing, blue_bar passes and the message names qa.
        missingId: {
            id = R.id.blue_bar;
            ImageView blueBar = rootView.findViewById(id);
            if (blueBar == null) {
                break missingId;
            }

            id = R.id.qa;
            ImageView qa = rootView.findViewById(id);
            if (qa == null) {
                break missingId;
            }

            id = R.id.total_episode_count;
            TextView totalEpisodeCount = rootView.findViewById(id);
            if (totalEpisodeCount == null) {
                break missingId;
            }

            id = R.id.total_episode_title;
            TextView totalEpisodeTitle = rootView.findViewById(id);
            if (totalEpisodeTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all four children are found. A root
            // of another type throws a ClassCastException here.
            return new MyLectureDetailTotalViewBinding((ConstraintLayout) rootView, blueBar, qa,
                    totalEpisodeCount, totalEpisodeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MyLectureDetailTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailTotalViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the inflater does not attach. Attaching is
        // done by addView before bind, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_lecture_detail_total_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
