/*
 * Gives typed, final references to the views of the live top bar layout: the battery indicator,
 * network icon, clock, title and the row of action icons. Both inflate overloads build the
 * hierarchy from R.layout.video_normal_live_top_bar and pass the root to bind. bind is the only
 * place that looks up children by ID. It stops at the first missing one with a
 * NullPointerException that names it, and otherwise builds the binding. The instance keeps no
 * state beyond the references it is given once, in the constructor.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.ui.BatteryView;

import unnamed.ViewBinding2;

/**
 * Holds fourteen references: the root and one for each of the thirteen IDs that bind looks up.
 */
public final class VideoNormalLiveTopBarBinding implements ViewBinding2 {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BatteryView battery;

    @NonNull
    public final ImageView networkType;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group statusGroup;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView topBarBack;

    @NonNull
    public final ImageView topBarComplain;

    @NonNull
    public final LinearLayout topBarExternalFuncContainer;

    @NonNull
    public final ImageView topBarFavorite;

    @NonNull
    public final ImageView topBarMarkList;

    @NonNull
    public final ImageView topBarMenu;

    /**
     * A ConstraintLayout Barrier, which takes its position from the views it references and draws
     * nothing itself.
     */
    @NonNull
    public final Barrier topBarRightItem;

    @NonNull
    public final View topBarShadow;

    @NonNull
    public final TextView topBarTitle;

    public VideoNormalLiveTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull BatteryView battery,
                                         @NonNull ImageView networkType, @NonNull Group statusGroup, @NonNull TextView time, @NonNull ImageView topBarBack,
                                         @NonNull ImageView topBarComplain, @NonNull LinearLayout topBarExternalFuncContainer, @NonNull ImageView topBarFavorite,
                                         @NonNull ImageView topBarMarkList, @NonNull ImageView topBarMenu, @NonNull Barrier topBarRightItem,
                                         @NonNull View topBarShadow, @NonNull TextView topBarTitle) {
        this.rootView = rootView;
        this.battery = battery;
        this.networkType = networkType;
        this.statusGroup = statusGroup;
        this.time = time;
        this.topBarBack = topBarBack;
        this.topBarComplain = topBarComplain;
        this.topBarExternalFuncContainer = topBarExternalFuncContainer;
        this.topBarFavorite = topBarFavorite;
        this.topBarMarkList = topBarMarkList;
        this.topBarMenu = topBarMenu;
        this.topBarRightItem = topBarRightItem;
        this.topBarShadow = topBarShadow;
        this.topBarTitle = topBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoNormalLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, so the caller must
        // add the view and set its params itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoNormalLiveTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; attachToRoot is
        // always false, and attaching is done as a separate step below.
        View root = inflater.inflate(R.layout.video_normal_live_top_bar, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws. The view is
        // attached before bind runs, so if bind throws, the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoNormalLiveTopBarBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup returned null.
        int id;
        // Each step sets id, searches rootView and its descendants, and breaks out on null; the
        // return is reached only when all thirteen views are found. For example, if top_bar_menu
        // is absent, the first nine lookups pass and id stays R.id.top_bar_menu.
        missingId:
        {
            id = R.id.battery;
            BatteryView battery = rootView.findViewById(id);
            if (battery == null) {
                break missingId;
            }

            id = R.id.network_type;
            ImageView networkType = rootView.findViewById(id);
            if (networkType == null) {
                break missingId;
            }

            id = R.id.status_group;
            Group statusGroup = rootView.findViewById(id);
            if (statusGroup == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.top_bar_back;
            ImageView topBarBack = rootView.findViewById(id);
            if (topBarBack == null) {
                break missingId;
            }

            id = R.id.top_bar_complain;
            ImageView topBarComplain = rootView.findViewById(id);
            if (topBarComplain == null) {
                break missingId;
            }

            id = R.id.top_bar_external_func_container;
            LinearLayout topBarExternalFuncContainer = rootView.findViewById(id);
            if (topBarExternalFuncContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_favorite;
            ImageView topBarFavorite = rootView.findViewById(id);
            if (topBarFavorite == null) {
                break missingId;
            }

            id = R.id.top_bar_mark_list;
            ImageView topBarMarkList = rootView.findViewById(id);
            if (topBarMarkList == null) {
                break missingId;
            }

            id = R.id.top_bar_menu;
            ImageView topBarMenu = rootView.findViewById(id);
            if (topBarMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_right_item;
            Barrier topBarRightItem = rootView.findViewById(id);
            if (topBarRightItem == null) {
                break missingId;
            }

            id = R.id.top_bar_shadow;
            View topBarShadow = rootView.findViewById(id);
            if (topBarShadow == null) {
                break missingId;
            }

            id = R.id.top_bar_title;
            TextView topBarTitle = rootView.findViewById(id);
            if (topBarTitle == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the missing-view
            // error.
            return new VideoNormalLiveTopBarBinding((ConstraintLayout) rootView, battery, networkType,
                    statusGroup, time, topBarBack, topBarComplain, topBarExternalFuncContainer,
                    topBarFavorite, topBarMarkList, topBarMenu, topBarRightItem, topBarShadow,
                    topBarTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // ID rather than showing its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
