/*
 * Binds the live-list card layout: a ShadowConstraintLayout root holding an ImageView, a
 * RecyclerView, a plain View and a nested ConstraintLayout. inflate builds it from
 * R.layout.my_lecture_detail_live_list_card, and bind resolves the four children in order, failing
 * with a NullPointerException that names the first absent id. The binding only exposes the views
 * and sets nothing on liveList itself.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MyLectureDetailLiveListCardBinding implements ViewBinding2 {
    @NonNull
    public final ShadowConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView liveList;

    @NonNull
    public final View titleBackground;

    @NonNull
    public final ConstraintLayout titleContainer;

    public MyLectureDetailLiveListCardBinding(@NonNull ShadowConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull RecyclerView liveList,
            @NonNull View titleBackground,
            @NonNull ConstraintLayout titleContainer) {
        this.rootView = rootView;
        this.icon = icon;
        this.liveList = liveList;
        this.titleBackground = titleBackground;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLectureDetailLiveListCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailLiveListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given attachToRoot false and the view is added manually, so the parent
        // only supplies layout params and the returned binding always wraps the card root.
        View root = inflater.inflate(R.layout.my_lecture_detail_live_list_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLectureDetailLiveListCardBinding bind(@NonNull View rootView) {

        int id;
        // Each check jumps out of the labeled block on null; id is reassigned before every lookup
        // so the error path can name the view that failed.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.live_list;
            // The RecyclerView is looked up like any other child; a view with id live_list of
            // another type fails with ClassCastException at this assignment.
            RecyclerView liveList = rootView.findViewById(id);
            if (liveList == null) {
                break missingId;
            }

            id = R.id.title_background;
            View titleBackground = rootView.findViewById(id);
            if (titleBackground == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            return new MyLectureDetailLiveListCardBinding((ShadowConstraintLayout) rootView, icon, liveList, titleBackground, titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
