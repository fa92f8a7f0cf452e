/*
 * Binds the views of the video_green_activity layout to typed final fields. These include a video
 * area; top, land bottom, land centre, input and more-menu containers; a lock-screen cover, a mark
 * list, a speed switch and a weak-network tip; and the portrait message views. The inflate
 * overloads create the layout and pass its root to bind, which resolves the required children by
 * id in a fixed order and builds the binding only when all of them are found. The first missing
 * child ends binding with a NullPointerException naming its id. The ConstraintLayout root is
 * stored in both rootView and root.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.mark.MarkListView;
import com.vallenix.android.module.video.play.page.common.ui.SpeedSwitchView;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortExploreMessageView;

import unnamed.ViewBinding2;

public final class VideoGreenActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so callers must cast it to use any subclass methods.
     */
    @NonNull
    public final View lockScreenCover;

    @NonNull
    public final MarkListView markList;

    @NonNull
    public final TextView networkWeakTip;

    @NonNull
    public final PortExploreMessageView portMessageView;

    @NonNull
    public final TextView portTopMessage;

    @NonNull
    public final ScrollView portTopMessageContainer;

    /**
     * This is the same object as rootView, since bind passes the one cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SpeedSwitchView speedSwitch;

    @NonNull
    public final ConstraintLayout videoArea;

    @NonNull
    public final LinearLayout videoInputContainer;

    @NonNull
    public final LinearLayout videoLandBottomBarContainer;

    @NonNull
    public final LinearLayout videoLandCenterBarContainer;

    @NonNull
    public final LinearLayout videoMoreMenuContainer;

    @NonNull
    public final LinearLayout videoTopBarContainer;

    public VideoGreenActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View lockScreenCover, @NonNull MarkListView markList, @NonNull TextView networkWeakTip, @NonNull PortExploreMessageView portMessageView, @NonNull TextView portTopMessage, @NonNull ScrollView portTopMessageContainer, @NonNull ConstraintLayout root, @NonNull SpeedSwitchView speedSwitch, @NonNull ConstraintLayout videoArea, @NonNull LinearLayout videoInputContainer, @NonNull LinearLayout videoLandBottomBarContainer, @NonNull LinearLayout videoLandCenterBarContainer, @NonNull LinearLayout videoMoreMenuContainer, @NonNull LinearLayout videoTopBarContainer) {
        this.rootView = rootView;
        this.lockScreenCover = lockScreenCover;
        this.markList = markList;
        this.networkWeakTip = networkWeakTip;
        this.portMessageView = portMessageView;
        this.portTopMessage = portTopMessage;
        this.portTopMessageContainer = portTopMessageContainer;
        this.root = root;
        this.speedSwitch = speedSwitch;
        this.videoArea = videoArea;
        this.videoInputContainer = videoInputContainer;
        this.videoLandBottomBarContainer = videoLandBottomBarContainer;
        this.videoLandCenterBarContainer = videoLandCenterBarContainer;
        this.videoMoreMenuContainer = videoMoreMenuContainer;
        this.videoTopBarContainer = videoTopBarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoGreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoGreenActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root is returned rather than the parent; a
        // requested attach is done by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.video_green_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoGreenActivityBinding bind(@NonNull View rootView) {
        int id;
        // Thirteen lookups share this block, and each one sets id first, so a break leaves id on
        // the first view not found.
        missingId: {
            id = R.id.lock_screen_cover;
            // Looked up as a plain View, so a view of any type with this id passes the check.
            View lockScreenCover = rootView.findViewById(id);
            if (lockScreenCover == null) {
                break missingId;
            }

            id = R.id.mark_list;
            // findViewById is generic, so the result is cast to MarkListView on assignment; a view
            // of another class with this id throws ClassCastException instead of breaking to the
            // missing-view error.
            MarkListView markList = rootView.findViewById(id);
            if (markList == null) {
                break missingId;
            }

            id = R.id.network_weak_tip;
            TextView networkWeakTip = rootView.findViewById(id);
            if (networkWeakTip == null) {
                break missingId;
            }

            id = R.id.port_message_view;
            PortExploreMessageView portMessageView = rootView.findViewById(id);
            if (portMessageView == null) {
                break missingId;
            }

            id = R.id.port_top_message;
            TextView portTopMessage = rootView.findViewById(id);
            if (portTopMessage == null) {
                break missingId;
            }

            id = R.id.port_top_message_container;
            ScrollView portTopMessageContainer = rootView.findViewById(id);
            if (portTopMessageContainer == null) {
                break missingId;
            }

            // This cast runs after six successful lookups; a root that is not a ConstraintLayout
            // throws ClassCastException here, while a missing earlier child is reported first.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.speed_switch;
            SpeedSwitchView speedSwitch = rootView.findViewById(id);
            if (speedSwitch == null) {
                break missingId;
            }

            id = R.id.video_area;
            ConstraintLayout videoArea = rootView.findViewById(id);
            if (videoArea == null) {
                break missingId;
            }

            id = R.id.video_input_container;
            LinearLayout videoInputContainer = rootView.findViewById(id);
            if (videoInputContainer == null) {
                break missingId;
            }

            id = R.id.video_land_bottom_bar_container;
            LinearLayout videoLandBottomBarContainer = rootView.findViewById(id);
            if (videoLandBottomBarContainer == null) {
                break missingId;
            }

            id = R.id.video_land_center_bar_container;
            LinearLayout videoLandCenterBarContainer = rootView.findViewById(id);
            if (videoLandCenterBarContainer == null) {
                break missingId;
            }

            id = R.id.video_more_menu_container;
            LinearLayout videoMoreMenuContainer = rootView.findViewById(id);
            if (videoMoreMenuContainer == null) {
                break missingId;
            }

            id = R.id.video_top_bar_container;
            LinearLayout videoTopBarContainer = rootView.findViewById(id);
            if (videoTopBarContainer == null) {
                break missingId;
            }

            // root is passed twice, for rootView and for root, so both fields refer to the same
            // view.
            return new VideoGreenActivityBinding(root, lockScreenCover,
                    markList, networkWeakTip, portMessageView, portTopMessage,
                    portTopMessageContainer, root, speedSwitch, videoArea, videoInputContainer,
                    videoLandBottomBarContainer, videoLandCenterBarContainer, videoMoreMenuContainer,
                    videoTopBarContainer);
        }
        // For example, if only video_top_bar_container is missing, the twelve lookups before it
        // pass, id keeps R.id.video_top_bar_container, and the message ends in
        // id/video_top_bar_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
