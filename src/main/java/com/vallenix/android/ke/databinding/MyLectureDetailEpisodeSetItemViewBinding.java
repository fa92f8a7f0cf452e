/*
 * Binds the episode set item layout R.layout.my_lecture_detail_episode_set_item_view. bind looks
 * up the arrow, count, title, subtitle, title and content containers and top divider by id. It
 * reuses the ShadowLayout3 root as the shadowLayout field. All lookups are required, and the first
 * id that finds nothing ends binding with a NullPointerException naming it.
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
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

/**
 * 我的讲座章的Item View
 */
public final class MyLectureDetailEpisodeSetItemViewBinding implements ViewBinding2 {
    /**
     * Same object as shadowLayout; returned by getRoot.
     */
    @NonNull
    public final ShadowLayout3 rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView count;

    /**
     * Set from the root by a cast, not looked up, so it is always the same object as rootView.
     */
    @NonNull
    public final ShadowLayout3 shadowLayout;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final View topDivider;

    /**
     * Stores the references as given, with no checks; bind performs them before calling this.
     */
    public MyLectureDetailEpisodeSetItemViewBinding(@NonNull ShadowLayout3 rootView,
                                                     @NonNull ImageView arrow,
                                                     @NonNull ConstraintLayout contentContainer,
                                                     @NonNull TextView count,
                                                     @NonNull ShadowLayout3 shadowLayout,
                                                     @NonNull TextView subTitle,
                                                     @NonNull TextView title,
                                                     @NonNull ConstraintLayout titleContainer,
                                                     @NonNull View topDivider) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.contentContainer = contentContainer;
        this.count = count;
        this.shadowLayout = shadowLayout;
        this.subTitle = subTitle;
        this.title = title;
        this.titleContainer = titleContainer;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ShadowLayout3 getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static MyLectureDetailEpisodeSetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params to inflation. When attachToParent is true the root is
     * added afterwards, which needs a non-null parent.
     */
    @NonNull
    public static MyLectureDetailEpisodeSetItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_lecture_detail_episode_set_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks arrow first and top_divider last; the exception names the earliest missing id in that
     * order.
     */
    @NonNull
    public static MyLectureDetailEpisodeSetItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            // A root that is not a ShadowLayout3 fails here with ClassCastException, after arrow,
            // content_container and count have already been found.
            ShadowLayout3 shadowLayout = (ShadowLayout3) rootView;

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new MyLectureDetailEpisodeSetItemViewBinding((ShadowLayout3) rootView, arrow,
                    contentContainer, count, shadowLayout, subTitle, title, titleContainer, topDivider);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
