/*
 * Inflates or wraps the moment_video layout, whose root must be a FrameLayout holding an
 * FbVideoPlayerView with id R.id.video. Both inflate overloads end in bind, which looks up the
 * player and builds the binding. Every path therefore yields the same checked fields or throws.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinding2;

public final class MomentVideoBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FbVideoPlayerView video;

    public MomentVideoBinding(@NonNull FrameLayout rootView, @NonNull FbVideoPlayerView video) {
        this.root = rootView;
        this.video = video;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so that it only supplies layout params.
        // Attaching is done explicitly below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentVideoBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.video;
        FbVideoPlayerView fbVideoPlayerView = view.findViewById(id);
        if (fbVideoPlayerView != null) {
            // The root is cast to FrameLayout, so a root of another type fails here with
            // ClassCastException.
            return new MomentVideoBinding((FrameLayout) view, fbVideoPlayerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
