/*
 * Binds the views of the extra_episode_list_activtiy layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an existing root to bind directly. bind looks
 * up each required id under the root and wraps the latest-episode-bubble view in its own binding.
 * It throws if any id is absent, so a constructed instance holds non-null references.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class ExtraEpisodeListActivtiyBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout downloadSelectContainer;

    @NonNull
    public final MyLectureDetailLatestEpisodeBubbleBinding latestEpisodeBubble;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public ExtraEpisodeListActivtiyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout downloadSelectContainer,
            @NonNull MyLectureDetailLatestEpisodeBubbleBinding latestEpisodeBubble,
            @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.downloadSelectContainer = downloadSelectContainer;
        this.latestEpisodeBubble = latestEpisodeBubble;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraEpisodeListActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtraEpisodeListActivtiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params, but attaching is
        // left false here and done below with addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.extra_episode_list_activtiy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraEpisodeListActivtiyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path; id always holds the
        // id just tried, so the message names the first missing view in lookup order.
        missingId: {
            id = R.id.download_select_container;
            FrameLayout downloadSelectContainer = rootView.findViewById(id);
            if (downloadSelectContainer == null) {
                break missingId;
            }

            id = R.id.latest_episode_bubble;
            View latestEpisodeBubble = rootView.findViewById(id);
            if (latestEpisodeBubble == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before recycler_view and
            // title_bar are checked.
            MyLectureDetailLatestEpisodeBubbleBinding binding_latestEpisodeBubble = MyLectureDetailLatestEpisodeBubbleBinding.bind(latestEpisodeBubble);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // raises a ClassCastException here.
            return new ExtraEpisodeListActivtiyBinding((ConstraintLayout) rootView, downloadSelectContainer, binding_latestEpisodeBubble, recyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
