/*
 * Binds the five child views of the souti_courseset_audio_view layout to final fields under a
 * ConstraintLayout root: a seek bar, two time labels, a play image and a background button. Both
 * inflate overloads end in bind, which looks each view up by id and throws if any is absent, so
 * every instance built through them has all fields non-null. getRoot hands back the layout root
 * for the caller to place.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiCoursesetAudioViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerButton audioBg;

    @NonNull
    public final ImageView audioPlayBtn;

    @NonNull
    public final SeekBar fbAudioProgress;

    @NonNull
    public final TextView fbAudioTimeCurr;

    @NonNull
    public final TextView fbAudioTimeTotal;

    public SoutiCoursesetAudioViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton audioBg, @NonNull ImageView audioPlayBtn,
            @NonNull SeekBar fbAudioProgress, @NonNull TextView fbAudioTimeCurr,
            @NonNull TextView fbAudioTimeTotal) {
        this.rootView = rootView;
        this.audioBg = audioBg;
        this.audioPlayBtn = audioPlayBtn;
        this.fbAudioProgress = fbAudioProgress;
        this.fbAudioTimeCurr = fbAudioTimeCurr;
        this.fbAudioTimeTotal = fbAudioTimeTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetAudioViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so inflate returns the root and not the
        // parent. The root is added by hand instead, and a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.souti_courseset_audio_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetAudioViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when the labelled block is left early it still holds
        // the first id that was not found.
        missingId: {
            id = R.id.audio_bg;
            RoundCornerButton audioBg = rootView.findViewById(id);
            if (audioBg == null) {
                break missingId;
            }

            id = R.id.audio_play_btn;
            ImageView audioPlayBtn = rootView.findViewById(id);
            if (audioPlayBtn == null) {
                break missingId;
            }

            id = R.id.fb_audio_progress;
            SeekBar fbAudioProgress = rootView.findViewById(id);
            if (fbAudioProgress == null) {
                break missingId;
            }

            id = R.id.fb_audio_time_curr;
            TextView fbAudioTimeCurr = rootView.findViewById(id);
            if (fbAudioTimeCurr == null) {
                break missingId;
            }

            id = R.id.fb_audio_time_total;
            TextView fbAudioTimeTotal = rootView.findViewById(id);
            if (fbAudioTimeTotal == null) {
                break missingId;
            }

            return new SoutiCoursesetAudioViewBinding((ConstraintLayout) rootView, audioBg,
                    audioPlayBtn, fbAudioProgress, fbAudioTimeCurr, fbAudioTimeTotal);
        }
        // getResourceName gives the full package-qualified name of that id, so the message shows
        // which view is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
