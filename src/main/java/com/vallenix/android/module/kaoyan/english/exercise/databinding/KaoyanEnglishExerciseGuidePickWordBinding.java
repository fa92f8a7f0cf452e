/*
 * Holds direct references to the views of the kaoyan_english_exercise_guide_pick_word layout so
 * callers avoid repeated id lookups. Both inflate overloads create the view tree and hand it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind finds each
 * required child by id and passes them all to the constructor. An instance returned by bind or
 * inflate therefore has every field set, because a missing child ends binding with a
 * NullPointerException instead.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseGuidePickWordBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout frameBgLayout;

    @NonNull
    public final View frameBgLeft;

    @NonNull
    public final View frameBgMid;

    @NonNull
    public final View frameBgRight;

    @NonNull
    public final ImageView guideAnchor;

    @NonNull
    public final TextView guideInfo;

    public KaoyanEnglishExerciseGuidePickWordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout frameBgLayout, @NonNull View frameBgLeft, @NonNull View frameBgMid,
            @NonNull View frameBgRight, @NonNull ImageView guideAnchor, @NonNull TextView guideInfo) {
        this.rootView = rootView;
        this.frameBgLayout = frameBgLayout;
        this.frameBgLeft = frameBgLeft;
        this.frameBgMid = frameBgMid;
        this.frameBgRight = frameBgRight;
        this.guideAnchor = guideAnchor;
        this.guideInfo = guideInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseGuidePickWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's layout attributes are not turned into
        // layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseGuidePickWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create matching layout params. attachToRoot
        // stays false because inflate would otherwise return the parent rather than the layout's
        // own root, which bind needs.
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_guide_pick_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseGuidePickWordBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching. A null result breaks out of this block past
        // the return, leaving id at the first view found missing in this fixed order.
        missingId: {
            id = R.id.frame_bg_layout;
            LinearLayout frameBgLayout = rootView.findViewById(id);
            if (frameBgLayout == null) {
                break missingId;
            }
            id = R.id.frame_bg_left;
            View frameBgLeft = rootView.findViewById(id);
            if (frameBgLeft == null) {
                break missingId;
            }
            id = R.id.frame_bg_mid;
            View frameBgMid = rootView.findViewById(id);
            if (frameBgMid == null) {
                break missingId;
            }
            id = R.id.frame_bg_right;
            View frameBgRight = rootView.findViewById(id);
            if (frameBgRight == null) {
                break missingId;
            }
            id = R.id.guide_anchor;
            ImageView guideAnchor = rootView.findViewById(id);
            if (guideAnchor == null) {
                break missingId;
            }
            id = R.id.guide_info;
            TextView guideInfo = rootView.findViewById(id);
            if (guideInfo == null) {
                break missingId;
            }
            return new KaoyanEnglishExerciseGuidePickWordBinding((ConstraintLayout) rootView, frameBgLayout,
                    frameBgLeft, frameBgMid, frameBgRight, guideAnchor, guideInfo);
        }
        // For example, with frame_bg_mid absent, id still holds R.id.frame_bg_mid, and the message
        // ends with its full resource name, package:id/frame_bg_mid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
