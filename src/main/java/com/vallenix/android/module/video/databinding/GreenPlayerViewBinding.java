/*
 * Binds the green_player_view layout, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. The only inflate method attaches the layout to that
 * parent and calls bind on the parent. As a result rootView and getRoot return the parent, and
 * every lookup searches the parent's whole subtree. bind checks nineteen ids in a fixed order,
 * from card_view to video_switch, and either returns a holder with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.MarqueeTextView;
import com.vallenix.android.module.video.play.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.play.view.yuvplayer.YUVVideoView;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;

import unnamed.ViewBinding2;

public final class GreenPlayerViewBinding implements ViewBinding2 {
    /**
     * Typed as View rather than a layout class because it is whatever view bind received; after
     * inflate it is the parent passed there.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView cardView;

    /**
     * guidebox and guideline are held as plain View, so a view of any class with those ids passes
     * the checks.
     */
    @NonNull
    public final View guidebox;

    @NonNull
    public final View guideline;

    @NonNull
    public final VideoKeynoteView keynote;

    @NonNull
    public final MarqueeTextView landTopMessage;

    @NonNull
    public final LinearLayout landTopMessageArea;

    /**
     * Typed as ExploreMessageView, so the view with id message_view must be of that class, or the
     * cast made by the generic findViewById throws ClassCastException in bind.
     */
    @NonNull
    public final ExploreMessageView messageView;

    @NonNull
    public final ConstraintLayout playerCoverContainer;

    @NonNull
    public final ConstraintLayout playerOnlineCountArea;

    @NonNull
    public final View playerOnlineDivider;

    @NonNull
    public final TextView playerOnlineUserCount;

    @NonNull
    public final FrameLayout playerPptContainer;

    @NonNull
    public final ImageView playerViewCoverLogo;

    @NonNull
    public final TextView playerViewCoverTeacher;

    @NonNull
    public final TextView playerViewCoverTime;

    @NonNull
    public final TextView playerViewCoverTitle;

    /**
     * Typed as the module's YUVVideoView, so bind casts the view with id player_yuv_video to that
     * class.
     */
    @NonNull
    public final YUVVideoView playerYuvVideo;

    @NonNull
    public final View videoBg;

    @NonNull
    public final ImageView videoSwitch;

    public GreenPlayerViewBinding(@NonNull View rootView, @NonNull CardView cardView,
            @NonNull View guidebox, @NonNull View guideline, @NonNull VideoKeynoteView keynote,
            @NonNull MarqueeTextView landTopMessage, @NonNull LinearLayout landTopMessageArea,
            @NonNull ExploreMessageView messageView, @NonNull ConstraintLayout playerCoverContainer,
            @NonNull ConstraintLayout playerOnlineCountArea, @NonNull View playerOnlineDivider,
            @NonNull TextView playerOnlineUserCount, @NonNull FrameLayout playerPptContainer,
            @NonNull ImageView playerViewCoverLogo, @NonNull TextView playerViewCoverTeacher,
            @NonNull TextView playerViewCoverTime, @NonNull TextView playerViewCoverTitle,
            @NonNull YUVVideoView playerYuvVideo, @NonNull View videoBg,
            @NonNull ImageView videoSwitch) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidebox = guidebox;
        this.guideline = guideline;
        this.keynote = keynote;
        this.landTopMessage = landTopMessage;
        this.landTopMessageArea = landTopMessageArea;
        this.messageView = messageView;
        this.playerCoverContainer = playerCoverContainer;
        this.playerOnlineCountArea = playerOnlineCountArea;
        this.playerOnlineDivider = playerOnlineDivider;
        this.playerOnlineUserCount = playerOnlineUserCount;
        this.playerPptContainer = playerPptContainer;
        this.playerViewCoverLogo = playerViewCoverLogo;
        this.playerViewCoverTeacher = playerViewCoverTeacher;
        this.playerViewCoverTime = playerViewCoverTime;
        this.playerViewCoverTitle = playerViewCoverTitle;
        this.playerYuvVideo = playerYuvVideo;
        this.videoBg = videoBg;
        this.videoSwitch = videoSwitch;
    }

    /**
     * Returns the parent, not a view created by the inflate. Removing getRoot from its container
     * therefore removes the parent along with everything in it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check throws NullPointerException with message parent before inflate runs.
        // The @NonNull annotation alone is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so they become parent's
        // children and parent itself is what bind receives next.
        inflater.inflate(R.layout.green_player_view, parent);
        // Binding parent rather than an inflated root means lookups cover every child of parent,
        // including any it held before this call.
        return bind(parent);
    }

    @NonNull
    public static GreenPlayerViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order. With card_view, guidebox and guideline found but keynote
            // absent, id is R.id.keynote at the break and the fifteen later checks never run.
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.guidebox;
            View guidebox = rootView.findViewById(id);
            if (guidebox == null) {
                break missingId;
            }

            id = R.id.guideline;
            View guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.keynote;
            // findViewById returns whatever type the variable asks for, so a keynote view of
            // another class throws ClassCastException here instead of being reported missing.
            VideoKeynoteView keynote = rootView.findViewById(id);
            if (keynote == null) {
                break missingId;
            }

            id = R.id.land_top_message;
            MarqueeTextView landTopMessage = rootView.findViewById(id);
            if (landTopMessage == null) {
                break missingId;
            }

            id = R.id.land_top_message_area;
            LinearLayout landTopMessageArea = rootView.findViewById(id);
            if (landTopMessageArea == null) {
                break missingId;
            }

            id = R.id.message_view;
            ExploreMessageView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.player_cover_container;
            ConstraintLayout playerCoverContainer = rootView.findViewById(id);
            if (playerCoverContainer == null) {
                break missingId;
            }

            id = R.id.player_online_count_area;
            ConstraintLayout playerOnlineCountArea = rootView.findViewById(id);
            if (playerOnlineCountArea == null) {
                break missingId;
            }

            id = R.id.player_online_divider;
            View playerOnlineDivider = rootView.findViewById(id);
            if (playerOnlineDivider == null) {
                break missingId;
            }

            id = R.id.player_online_user_count;
            TextView playerOnlineUserCount = rootView.findViewById(id);
            if (playerOnlineUserCount == null) {
                break missingId;
            }

            id = R.id.player_ppt_container;
            FrameLayout playerPptContainer = rootView.findViewById(id);
            if (playerPptContainer == null) {
                break missingId;
            }

            id = R.id.player_view_cover_logo;
            ImageView playerViewCoverLogo = rootView.findViewById(id);
            if (playerViewCoverLogo == null) {
                break missingId;
            }

            id = R.id.player_view_cover_teacher;
            TextView playerViewCoverTeacher = rootView.findViewById(id);
            if (playerViewCoverTeacher == null) {
                break missingId;
            }

            id = R.id.player_view_cover_time;
            TextView playerViewCoverTime = rootView.findViewById(id);
            if (playerViewCoverTime == null) {
                break missingId;
            }

            id = R.id.player_view_cover_title;
            TextView playerViewCoverTitle = rootView.findViewById(id);
            if (playerViewCoverTitle == null) {
                break missingId;
            }

            id = R.id.player_yuv_video;
            // The same rule holds for this lookup: only a view with id player_yuv_video that is a
            // YUVVideoView or a subclass is accepted.
            YUVVideoView playerYuvVideo = rootView.findViewById(id);
            if (playerYuvVideo == null) {
                break missingId;
            }

            id = R.id.video_bg;
            View videoBg = rootView.findViewById(id);
            if (videoBg == null) {
                break missingId;
            }

            id = R.id.video_switch;
            // This is the last lookup, so getting past it means all nineteen views were found.
            ImageView videoSwitch = rootView.findViewById(id);
            if (videoSwitch == null) {
                break missingId;
            }

            // Unlike the message bindings, rootView is passed uncast, so bind accepts any View as
            // root and the holder's root type is plain View.
            return new GreenPlayerViewBinding(rootView, cardView, guidebox, guideline, keynote, landTopMessage, landTopMessageArea, messageView, playerCoverContainer, playerOnlineCountArea, playerOnlineDivider, playerOnlineUserCount, playerPptContainer, playerViewCoverLogo, playerViewCoverTeacher, playerViewCoverTime, playerViewCoverTitle, playerYuvVideo, videoBg, videoSwitch);
        }
        // id holds the id of the failed lookup. getResourceName, reached through rootView's
        // resources, gives its package:type/entry name, e.g. one ending in id/keynote for the case
        // traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
