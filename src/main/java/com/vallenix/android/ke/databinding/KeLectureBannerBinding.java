/*
 * Gives typed access to a ConstraintLayout root and the FbVideoPlayerView it contains, built from
 * R.layout.ke_lecture_banner. inflate creates the view, and bind resolves the player by id,
 * throwing with the id's resource name when it is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinding2;

public final class KeLectureBannerBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FbVideoPlayerView player;

    public KeLectureBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FbVideoPlayerView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeLectureBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the layout root, which bind
        // casts to ConstraintLayout; a non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.ke_lecture_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeLectureBannerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block still keeps the same failure path: a missing
        // player breaks out with id set to R.id.player.
        missingId: {
            id = R.id.player;
            FbVideoPlayerView player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            return new KeLectureBannerBinding((ConstraintLayout) rootView, player);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
