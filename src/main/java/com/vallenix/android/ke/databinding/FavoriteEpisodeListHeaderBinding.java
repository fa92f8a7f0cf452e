/*
 * Binds the favorite_episode_list_header layout's batch-download and episode-count text views to
 * final fields. inflate creates the root and passes it to bind. bind looks up both ids under that
 * root and throws naming the first one not found, so a returned instance holds two non-null text
 * views.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class FavoriteEpisodeListHeaderBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView batchDownload;

    @NonNull
    public final TextView episodeCount;

    public FavoriteEpisodeListHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView batchDownload, @NonNull TextView episodeCount) {
        this.rootView = rootView;
        this.batchDownload = batchDownload;
        this.episodeCount = episodeCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the root is attached below when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.favorite_episode_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteEpisodeListHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches the root and its descendants, so these views may sit at any
            // depth inside the header.
            id = R.id.batch_download;
            TextView batchDownload = rootView.findViewById(id);
            if (batchDownload == null) {
                break missingId;
            }

            id = R.id.episode_count;
            TextView episodeCount = rootView.findViewById(id);
            if (episodeCount == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new FavoriteEpisodeListHeaderBinding((ConstraintLayout) rootView, batchDownload, episodeCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
