/*
 * Gives typed references to the replay bottom bar: play, progress texts, seek bar, speed,
 * switches, episode entry and a set of keynote paging controls. The two inflate overloads create
 * R.layout.video_normal_replay_bottom_bar and pass its root to bind. bind looks up fifteen IDs in
 * a fixed order and stops at the first one missing, throwing a NullPointerException with that ID's
 * resource name. Only when all fifteen are found does it call the constructor, which stores the
 * references once.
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
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.TickSeekBar;

import unnamed.ViewBinding2;

/**
 * Holds sixteen references: the root plus one per ID that bind looks up.
 */
public final class VideoNormalReplayBottomBarBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The field names differ from the IDs they bind. This field and the next seven drop the
     * bottom_bar_ prefix, so the IDs to search for in the layout are bottom_bar_full_screen_switch
     * and so on.
     */
    @NonNull
    public final ImageView fullScreenSwitch;

    @NonNull
    public final TextView leftProgressText;

    @NonNull
    public final ImageView orientationSwitch;

    @NonNull
    public final ImageView play;

    @NonNull
    public final TextView rightProgressText;

    /**
     * Typed as TickSeekBar, so its own methods can be called without a cast.
     */
    @NonNull
    public final TickSeekBar seekBar;

    @NonNull
    public final TextView speed;

    @NonNull
    public final ImageView videoSwitch;

    @NonNull
    public final TextView episodeTreeEntry;

    /**
     * A ConstraintLayout Group; one visibility change on it applies to every view it references.
     */
    @NonNull
    public final Group keynoteGroup;

    @NonNull
    public final ImageView keynoteNextPage;

    /**
     * The current page index and the total page count are two separate TextViews, so each has to
     * be updated on its own.
     */
    @NonNull
    public final TextView keynotePageCurrentIndex;

    @NonNull
    public final TextView keynotePageTotalNumber;

    @NonNull
    public final ImageView keynotePrevPage;

    /**
     * Typed as plain View, so only the base View API is available on it.
     */
    @NonNull
    public final View shadowBg;

    /**
     * Each parameter is assigned to its field in the same order. Any call other than the one in
     * bind has to supply views that are not null, because nothing here checks them.
     */
    public VideoNormalReplayBottomBarBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView fullScreenSwitch, @NonNull TextView leftProgressText,
                                              @NonNull ImageView orientationSwitch, @NonNull ImageView play,
                                              @NonNull TextView rightProgressText, @NonNull TickSeekBar seekBar, @NonNull TextView speed,
                                              @NonNull ImageView videoSwitch, @NonNull TextView episodeTreeEntry, @NonNull Group keynoteGroup,
                                              @NonNull ImageView keynoteNextPage, @NonNull TextView keynotePageCurrentIndex,
                                              @NonNull TextView keynotePageTotalNumber, @NonNull ImageView keynotePrevPage,
                                              @NonNull View shadowBg) {
        this.rootView = rootView;
        this.fullScreenSwitch = fullScreenSwitch;
        this.leftProgressText = leftProgressText;
        this.orientationSwitch = orientationSwitch;
        this.play = play;
        this.rightProgressText = rightProgressText;
        this.seekBar = seekBar;
        this.speed = speed;
        this.videoSwitch = videoSwitch;
        this.episodeTreeEntry = episodeTreeEntry;
        this.keynoteGroup = keynoteGroup;
        this.keynoteNextPage = keynoteNextPage;
        this.keynotePageCurrentIndex = keynotePageCurrentIndex;
        this.keynotePageTotalNumber = keynotePageTotalNumber;
        this.keynotePrevPage = keynotePrevPage;
        this.shadowBg = shadowBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoNormalReplayBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoNormalReplayBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false. parent only supplies layout params, and attaching is
        // done explicitly on the next lines.
        View root = inflater.inflate(R.layout.video_normal_replay_bottom_bar, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws. Attaching
        // happens before bind, so a bind failure leaves the view already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoNormalReplayBottomBarBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path can report which lookup produced
        // null.
        int id;
        // Each step records id, searches the root and its descendants, and breaks out on null. For
        // example, if keynote_group is missing, the first nine lookups pass, id is left at
        // R.id.keynote_group, and construction is skipped.
        missingId:
        {
            id = R.id.bottom_bar_full_screen_switch;
            ImageView fullScreenSwitch = rootView.findViewById(id);
            if (fullScreenSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_left_progress_text;
            TextView leftProgressText = rootView.findViewById(id);
            if (leftProgressText == null) {
                break missingId;
            }

            id = R.id.bottom_bar_orientation_switch;
            ImageView orientationSwitch = rootView.findViewById(id);
            if (orientationSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.bottom_bar_right_progress_text;
            TextView rightProgressText = rootView.findViewById(id);
            if (rightProgressText == null) {
                break missingId;
            }

            id = R.id.bottom_bar_seek_bar;
            TickSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.bottom_bar_speed;
            TextView speed = rootView.findViewById(id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.bottom_bar_video_switch;
            ImageView videoSwitch = rootView.findViewById(id);
            if (videoSwitch == null) {
                break missingId;
            }

            id = R.id.episode_tree_entry;
            TextView episodeTreeEntry = rootView.findViewById(id);
            if (episodeTreeEntry == null) {
                break missingId;
            }

            // Every keynote view is required by bind, so the layout must contain all of them even
            // when they are not shown.
            id = R.id.keynote_group;
            Group keynoteGroup = rootView.findViewById(id);
            if (keynoteGroup == null) {
                break missingId;
            }

            id = R.id.keynote_next_page;
            ImageView keynoteNextPage = rootView.findViewById(id);
            if (keynoteNextPage == null) {
                break missingId;
            }

            id = R.id.keynote_page_current_index;
            TextView keynotePageCurrentIndex = rootView.findViewById(id);
            if (keynotePageCurrentIndex == null) {
                break missingId;
            }

            id = R.id.keynote_page_total_number;
            TextView keynotePageTotalNumber = rootView.findViewById(id);
            if (keynotePageTotalNumber == null) {
                break missingId;
            }

            id = R.id.keynote_prev_page;
            ImageView keynotePrevPage = rootView.findViewById(id);
            if (keynotePrevPage == null) {
                break missingId;
            }

            id = R.id.shadow_bg;
            View shadowBg = rootView.findViewById(id);
            if (shadowBg == null) {
                break missingId;
            }

            // The cast runs only after all fifteen lookups pass; a root of another type fails here
            // with a ClassCastException.
            return new VideoNormalReplayBottomBarBinding((ConstraintLayout) rootView, fullScreenSwitch,
                    leftProgressText, orientationSwitch, play, rightProgressText, seekBar, speed,
                    videoSwitch, episodeTreeEntry, keynoteGroup, keynoteNextPage,
                    keynotePageCurrentIndex, keynotePageTotalNumber, keynotePrevPage, shadowBg);
        }
        // The resource name, in package:type/entry form, makes the exception message readable
        // instead of showing a raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
