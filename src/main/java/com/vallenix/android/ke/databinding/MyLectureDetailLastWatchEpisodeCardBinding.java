/*
 * Binds the last-watched-episode card layout to typed references: a ShadowConstraintLayout root
 * plus an ImageView, four TextViews, a plain View and a nested ConstraintLayout. inflate builds
 * the tree from R.layout.my_lecture_detail_last_watch_episode_card and always routes it through
 * bind. bind resolves the seven children one by one and stops at the first missing id. A caller
 * gets either a binding whose every field is non-null or an exception; there is no partly filled
 * result.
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
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MyLectureDetailLastWatchEpisodeCardBinding implements ViewBinding2 {
    @NonNull
    public final ShadowConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final View titleBackground;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final TextView toEpisode;

    @NonNull
    public final TextView unfinishedExerciseCount;

    @NonNull
    public final TextView watchProgress;

    /**
     * Stores the references as given, with no null checks; only bind verifies that each view
     * exists.
     */
    public MyLectureDetailLastWatchEpisodeCardBinding(@NonNull ShadowConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull View titleBackground,
            @NonNull ConstraintLayout titleContainer,
            @NonNull TextView toEpisode,
            @NonNull TextView unfinishedExerciseCount,
            @NonNull TextView watchProgress) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.titleBackground = titleBackground;
        this.titleContainer = titleContainer;
        this.toEpisode = toEpisode;
        this.unfinishedExerciseCount = unfinishedExerciseCount;
        this.watchProgress = watchProgress;
    }

    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailLastWatchEpisodeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailLastWatchEpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent does not reach the inflater; attaching by addView afterwards keeps the
        // returned root the card itself, which is what bind must receive.
        View root = inflater.inflate(R.layout.my_lecture_detail_last_watch_episode_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailLastWatchEpisodeCardBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in field order, so if both title and watch_progress were absent the
        // exception would name title, the first one reached.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_background;
            View titleBackground = rootView.findViewById(id);
            if (titleBackground == null) {
                break missingId;
            }

            id = R.id.title_container;
            // findViewById returns its result cast to the assigned type, so a view with this id
            // that is not a ConstraintLayout throws ClassCastException here rather than being
            // treated as missing.
            ConstraintLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.to_episode;
            TextView toEpisode = rootView.findViewById(id);
            if (toEpisode == null) {
                break missingId;
            }

            id = R.id.unfinished_exercise_count;
            TextView unfinishedExerciseCount = rootView.findViewById(id);
            if (unfinishedExerciseCount == null) {
                break missingId;
            }

            id = R.id.watch_progress;
            TextView watchProgress = rootView.findViewById(id);
            if (watchProgress == null) {
                break missingId;
            }

            // The root itself is not looked up by id; it is cast, so the layout's top element must
            // be a ShadowConstraintLayout.
            return new MyLectureDetailLastWatchEpisodeCardBinding((ShadowConstraintLayout) rootView, icon, title, titleBackground, titleContainer, toEpisode, unfinishedExerciseCount, watchProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
