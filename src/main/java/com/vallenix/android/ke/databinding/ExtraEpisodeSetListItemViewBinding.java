/*
 * Binds the extra_episode_set_list_item_view layout, whose root is a ShadowLayout3, to final
 * fields for the arrow, episode count, red dot and title. inflate produces the root and passes it
 * to bind, which checks each required id in turn. bind throws an exception that names the first id
 * it cannot find. The container field is not looked up by id: it is the root itself, so rootView
 * and container refer to the same object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

public final class ExtraEpisodeSetListItemViewBinding implements ViewBinding2 {
    @NonNull
    public final ShadowLayout3 rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * Same instance as rootView, so setting properties on either one affects both.
     */
    @NonNull
    public final ShadowLayout3 container;

    @NonNull
    public final TextView episodeCount;

    @NonNull
    public final ImageView redDot;

    @NonNull
    public final TextView title;

    public ExtraEpisodeSetListItemViewBinding(@NonNull ShadowLayout3 rootView,
            @NonNull ImageView arrow, @NonNull ShadowLayout3 container,
            @NonNull TextView episodeCount, @NonNull ImageView redDot, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.container = container;
        this.episodeCount = episodeCount;
        this.redDot = redDot;
        this.title = title;
    }

    @Override
    @NonNull
    public ShadowLayout3 getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraEpisodeSetListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtraEpisodeSetListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extra_episode_set_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraEpisodeSetListItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id the error names when several are missing; here arrow
            // is tried first.
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            // The root view doubles as the container
            ShadowLayout3 container = (ShadowLayout3) rootView;

            id = R.id.episode_count;
            TextView episodeCount = rootView.findViewById(id);
            if (episodeCount == null) {
                break missingId;
            }

            id = R.id.red_dot;
            ImageView redDot = rootView.findViewById(id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast a second time here, so both this cast and the earlier container
            // cast require a ShadowLayout3 root.
            return new ExtraEpisodeSetListItemViewBinding((ShadowLayout3) rootView, arrow,
                    container, episodeCount, redDot, title);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
