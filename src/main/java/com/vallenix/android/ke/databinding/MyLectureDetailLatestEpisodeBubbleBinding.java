/*
 * Binds the latest-episode bubble layout, holding its ConstraintLayout root, an ImageView and a
 * TextView. inflate creates the tree from R.layout.my_lecture_detail_latest_episode_bubble, and
 * bind resolves the two children, throwing with the resource name of whichever is missing first.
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

public final class MyLectureDetailLatestEpisodeBubbleBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView latestEpisodeArrow;

    @NonNull
    public final TextView latestEpisodeText;

    public MyLectureDetailLatestEpisodeBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView latestEpisodeArrow,
            @NonNull TextView latestEpisodeText) {
        this.rootView = rootView;
        this.latestEpisodeArrow = latestEpisodeArrow;
        this.latestEpisodeText = latestEpisodeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailLatestEpisodeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailLatestEpisodeBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only to build layout params during inflation; the view is
        // attached by addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.my_lecture_detail_latest_episode_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailLatestEpisodeBubbleBinding bind(@NonNull View rootView) {

        int id;
        // A null lookup breaks to the throw, where id identifies the view; with both children
        // missing, latest_episode_arrow is reported because it is checked first.
        missingId: {
            id = R.id.latest_episode_arrow;
            ImageView latestEpisodeArrow = rootView.findViewById(id);
            if (latestEpisodeArrow == null) {
                break missingId;
            }

            id = R.id.latest_episode_text;
            TextView latestEpisodeText = rootView.findViewById(id);
            if (latestEpisodeText == null) {
                break missingId;
            }

            return new MyLectureDetailLatestEpisodeBubbleBinding((ConstraintLayout) rootView, latestEpisodeArrow, latestEpisodeText);
        }
        // getResourceName gives the package:type/entry name of the id, so the message points at
        // the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
