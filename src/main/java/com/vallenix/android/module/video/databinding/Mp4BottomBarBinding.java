/*
 * Gives typed access to the views of the mp4_bottom_bar layout, so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up eight required children by ID in alphabetical order of their IDs, then passes them with
 * the root to the constructor. The fields are final and set once, so a binding reflects the view
 * tree as it was at bind time. bind throws if any child is missing or if the root is not a
 * ConstraintLayout.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.TickSeekBar;

import unnamed.ViewBinding2;

public final class Mp4BottomBarBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView episodeTreeEntry;

    @NonNull
    public final ImageView orientationSwitch;

    @NonNull
    public final ImageView playStatus;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView quality;

    @NonNull
    public final TickSeekBar seekBar;

    @NonNull
    public final View shadowBg;

    @NonNull
    public final TextView speed;

    /**
     * Stores the references without checking them; bind is the path that first proves each view
     * exists.
     */
    public Mp4BottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView episodeTreeEntry,
            @NonNull ImageView orientationSwitch, @NonNull ImageView playStatus, @NonNull TextView progress,
            @NonNull TextView quality, @NonNull TickSeekBar seekBar, @NonNull View shadowBg,
            @NonNull TextView speed) {
        this.rootView = rootView;
        this.episodeTreeEntry = episodeTreeEntry;
        this.orientationSwitch = orientationSwitch;
        this.playStatus = playStatus;
        this.progress = progress;
        this.quality = quality;
        this.seekBar = seekBar;
        this.shadowBg = shadowBg;
        this.speed = speed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Mp4BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a parent and
        // stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Mp4BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach flag stays false even when attachToParent is true, so inflate
        // returns the layout's own root rather than the parent. The parent is still passed so the
        // root receives layout params generated by it, and addView then attaches it by hand.
        View root = inflater.inflate(R.layout.mp4_bottom_bar, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Mp4BottomBarBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Each null lookup breaks out of this labeled block with id still holding the ID that
        // failed. For example, if episode_tree_entry is found but orientation_switch is not, the
        // block exits with id equal to R.id.orientation_switch, and the remaining six IDs are
        // never looked up.
        missingId: {
            id = R.id.episode_tree_entry;
            // findViewById searches rootView and its descendants. It returns the type the variable
            // expects, so a view with this ID but of another type throws ClassCastException here
            // rather than breaking out.
            TextView episodeTreeEntry = rootView.findViewById(id);
            if (episodeTreeEntry == null) {
                break missingId;
            }

            id = R.id.orientation_switch;
            ImageView orientationSwitch = rootView.findViewById(id);
            if (orientationSwitch == null) {
                break missingId;
            }

            id = R.id.play_status;
            ImageView playStatus = rootView.findViewById(id);
            if (playStatus == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.quality;
            TextView quality = rootView.findViewById(id);
            if (quality == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            TickSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.shadow_bg;
            View shadowBg = rootView.findViewById(id);
            if (shadowBg == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = rootView.findViewById(id);
            if (speed == null) {
                break missingId;
            }

            // This is reached only after all eight lookups succeed. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new Mp4BottomBarBinding((ConstraintLayout) rootView, episodeTreeEntry, orientationSwitch,
                    playStatus, progress, quality, seekBar, shadowBg, speed);
        }
        // getResourceName turns the numeric ID into its full package:type/name form, so the
        // message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
