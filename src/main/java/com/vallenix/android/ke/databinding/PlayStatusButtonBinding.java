/*
 * Binds a ConstraintLayout-rooted button layout made of two TextViews and two ImageViews. The
 * inflate overloads build the view and call bind. bind finds each child by id from the root, in
 * the order of its fields, and throws with the resource name of the first id it cannot find.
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

public final class PlayStatusButtonBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView playStatus;

    @NonNull
    public final ImageView playStatusAnim;

    @NonNull
    public final ImageView playStatusBg;

    @NonNull
    public final TextView progress;

    public PlayStatusButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView playStatus, @NonNull ImageView playStatusAnim,
            @NonNull ImageView playStatusBg, @NonNull TextView progress) {
        this.rootView = rootView;
        this.playStatus = playStatus;
        this.playStatusAnim = playStatusAnim;
        this.playStatusBg = playStatusBg;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayStatusButtonBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call. Control falls through to the
        // exception, with id still holding the id whose lookup returned null.
        missingId: {
            id = R.id.play_status;
            TextView playStatus = rootView.findViewById(id);
            if (playStatus == null) {
                break missingId;
            }

            id = R.id.play_status_anim;
            ImageView playStatusAnim = rootView.findViewById(id);
            if (playStatusAnim == null) {
                break missingId;
            }

            id = R.id.play_status_bg;
            ImageView playStatusBg = rootView.findViewById(id);
            if (playStatusBg == null) {
                break missingId;
            }

            // progress is the last lookup. If only it is missing, the other three pass and the
            // message names progress.
            id = R.id.progress;
            TextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found. Any
            // other root type throws a ClassCastException here.
            return new PlayStatusButtonBinding((ConstraintLayout) rootView, playStatus,
                    playStatusAnim, playStatusBg, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayStatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. The view is attached by addView before bind, so
        // a bind that throws leaves it attached, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.play_status_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
