/*
 * Gives typed references to the gesture guide screen: brightness, play, progress and volume
 * images, and a RoundCornerButton for moving on. The inflate overloads create
 * R.layout.video_offline_guide_gestrue and pass its root to bind. bind checks five IDs in order,
 * throws a NullPointerException naming the first one missing, and only then casts the root and
 * builds the binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class VideoOfflineGuideGestrueBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView guideBrightness;

    /**
     * Kept as RoundCornerButton so its own methods are available without a cast.
     */
    @NonNull
    public final RoundCornerButton guideNext;

    @NonNull
    public final ImageView guidePlay;

    @NonNull
    public final ImageView guideProgress;

    @NonNull
    public final ImageView guideVolume;

    /**
     * Stores the views as passed without checking for null; bind calls this only after all five
     * lookups succeed.
     */
    public VideoOfflineGuideGestrueBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView guideBrightness, @NonNull RoundCornerButton guideNext,
                                            @NonNull ImageView guidePlay, @NonNull ImageView guideProgress, @NonNull ImageView guideVolume) {
        this.rootView = rootView;
        this.guideBrightness = guideBrightness;
        this.guideNext = guideNext;
        this.guidePlay = guidePlay;
        this.guideProgress = guideProgress;
        this.guideVolume = guideVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoOfflineGuideGestrueBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoOfflineGuideGestrueBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent only supplies layout params, and attaching is
        // done below.
        View root = inflater.inflate(R.layout.video_offline_guide_gestrue, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws. The view is
        // attached before bind, so it remains in parent if bind fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoOfflineGuideGestrueBinding bind(@NonNull View rootView) {
        // Outside the labeled block so the failure path can see which ID was last tried.
        int id;
        // Each step sets id and breaks on null. For example, if guide_play is missing, two lookups
        // pass and id stays R.id.guide_play.
        missingId:
        {
            id = R.id.guide_brightness;
            ImageView guideBrightness = rootView.findViewById(id);
            if (guideBrightness == null) {
                break missingId;
            }

            id = R.id.guide_next;
            RoundCornerButton guideNext = rootView.findViewById(id);
            if (guideNext == null) {
                break missingId;
            }

            id = R.id.guide_play;
            ImageView guidePlay = rootView.findViewById(id);
            if (guidePlay == null) {
                break missingId;
            }

            id = R.id.guide_progress;
            ImageView guideProgress = rootView.findViewById(id);
            if (guideProgress == null) {
                break missingId;
            }

            id = R.id.guide_volume;
            ImageView guideVolume = rootView.findViewById(id);
            if (guideVolume == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new VideoOfflineGuideGestrueBinding((ConstraintLayout) rootView, guideBrightness,
                    guideNext, guidePlay, guideProgress, guideVolume);
        }
        // The resource name in package:type/entry form replaces the integer ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
