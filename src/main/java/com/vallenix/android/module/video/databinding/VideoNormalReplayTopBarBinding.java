/*
 * Gives typed references to the replay top bar: the status row (battery, network, time) and a
 * title with action icons, including download, a download animation and a miracast icon. The
 * inflate overloads create R.layout.video_normal_replay_top_bar and hand its root to bind. bind
 * looks up sixteen IDs in order, throws a NullPointerException naming the first missing one, and
 * otherwise builds the binding. The root appears twice, once as rootView and again as
 * topBarLayout.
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
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

/**
 * Holds eighteen references: sixteen looked-up views plus the root, which is stored twice.
 */
public final class VideoNormalReplayTopBarBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BatteryView battery;

    @NonNull
    public final ImageView networkType;

    @NonNull
    public final Group statusGroup;

    @NonNull
    public final TextView time;

    /**
     * Refers to the same object as rootView, so changes made through either field affect the one
     * view.
     */
    @NonNull
    public final ConstraintLayout topBarLayout;

    @NonNull
    public final ImageView topBarBack;

    @NonNull
    public final ImageView topBarComplain;

    @NonNull
    public final ImageView topBarDownload;

    /**
     * Kept as its library type, SVGAImageView, so that view's own methods can be reached without a
     * cast.
     */
    @NonNull
    public final SVGAImageView topBarDownloadAnim;

    @NonNull
    public final LinearLayout topBarExternalFuncContainer;

    @NonNull
    public final ImageView topBarFavorite;

    @NonNull
    public final ImageView topBarMarkList;

    @NonNull
    public final ImageView topBarMenu;

    @NonNull
    public final ImageView topBarMiracast;

    /**
     * A ConstraintLayout Barrier that takes its position from the views it references and draws
     * nothing.
     */
    @NonNull
    public final Barrier topBarRightItem;

    @NonNull
    public final View topBarShadow;

    @NonNull
    public final TextView topBarTitle;

    public VideoNormalReplayTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull BatteryView battery,
                                           @NonNull ImageView networkType, @NonNull Group statusGroup, @NonNull TextView time,
                                           @NonNull ConstraintLayout topBarLayout, @NonNull ImageView topBarBack,
                                           @NonNull ImageView topBarComplain, @NonNull ImageView topBarDownload,
                                           @NonNull SVGAImageView topBarDownloadAnim, @NonNull LinearLayout topBarExternalFuncContainer,
                                           @NonNull ImageView topBarFavorite, @NonNull ImageView topBarMarkList, @NonNull ImageView topBarMenu,
                                           @NonNull ImageView topBarMiracast, @NonNull Barrier topBarRightItem, @NonNull View topBarShadow,
                                           @NonNull TextView topBarTitle) {
        this.rootView = rootView;
        this.battery = battery;
        this.networkType = networkType;
        this.statusGroup = statusGroup;
        this.time = time;
        this.topBarLayout = topBarLayout;
        this.topBarBack = topBarBack;
        this.topBarComplain = topBarComplain;
        this.topBarDownload = topBarDownload;
        this.topBarDownloadAnim = topBarDownloadAnim;
        this.topBarExternalFuncContainer = topBarExternalFuncContainer;
        this.topBarFavorite = topBarFavorite;
        this.topBarMarkList = topBarMarkList;
        this.topBarMenu = topBarMenu;
        this.topBarMiracast = topBarMiracast;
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
    public static VideoNormalReplayTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no parent layout params and is left unattached for
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoNormalReplayTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent only informs layout params here; attachToRoot is always false, so attaching is a
        // separate step.
        View root = inflater.inflate(R.layout.video_normal_replay_top_bar, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws. The view is added
        // before bind, so it stays in parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoNormalReplayTopBarBinding bind(@NonNull View rootView) {
        // Declared before the block so that, after a break, it names the lookup that failed.
        int id;
        // A break skips construction and goes straight to the throw. For example, if
        // top_bar_miracast is missing, twelve lookups pass first and id stays
        // R.id.top_bar_miracast.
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

            // The layout field is the root view itself
            ConstraintLayout topBarLayout = (ConstraintLayout) rootView;

            // The cast above comes after only four lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here, even if later IDs are also missing, and
            // the second cast at the return always succeeds.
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

            id = R.id.top_bar_download;
            ImageView topBarDownload = rootView.findViewById(id);
            if (topBarDownload == null) {
                break missingId;
            }

            id = R.id.top_bar_download_anim;
            SVGAImageView topBarDownloadAnim = rootView.findViewById(id);
            if (topBarDownloadAnim == null) {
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

            id = R.id.top_bar_miracast;
            ImageView topBarMiracast = rootView.findViewById(id);
            if (topBarMiracast == null) {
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

            // Passes the cast root both as rootView and as topBarLayout, keeping the two fields
            // identical.
            return new VideoNormalReplayTopBarBinding((ConstraintLayout) rootView, battery, networkType,
                    statusGroup, time, topBarLayout, topBarBack, topBarComplain, topBarDownload,
                    topBarDownloadAnim, topBarExternalFuncContainer, topBarFavorite, topBarMarkList,
                    topBarMenu, topBarMiracast, topBarRightItem, topBarShadow, topBarTitle);
        }
        // getResourceName returns the package:type/entry name, so the message shows which ID was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
