/*
 * Holds direct references to the views of the video player layout so callers can reach them
 * without repeated lookups. inflate attaches the layout to a caller-supplied parent and hands that
 * parent to bind. bind looks up twenty-three views by id in a fixed order and either builds the
 * holder or throws, naming the first id it did not find. The constructor only stores references,
 * so bind is where the presence of each view is checked. Every field is final, so a holder never
 * changes after it is created.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.MarqueeTextView;
import com.vallenix.android.module.video.play.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.play.view.yuvplayer.YUVVideoView;
import com.vallenix.android.ui.audio.AudioVolumeView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class VideoPlayerViewBinding implements ViewBinding2 {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind, not a view made from
     * the layout itself. It is typed as plain View because bind accepts any View.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final YUVVideoView bigVideo;

    @NonNull
    public final ConstraintLayout coverContainer;

    @NonNull
    public final ImageView coverLogo;

    @NonNull
    public final TextView coverTeacherName;

    @NonNull
    public final TextView coverTime;

    @NonNull
    public final TextView coverTitle;

    @NonNull
    public final VideoKeynoteView keynote;

    @NonNull
    public final MarqueeTextView landTopMessage;

    @NonNull
    public final LinearLayout landTopMessageArea;

    @NonNull
    public final LinearLayout micCurrSpeakerContainer;

    @NonNull
    public final LinearLayout micFullscreenCountdownContainer;

    @NonNull
    public final ImageView micFullscreenMineCameraStatus;

    @NonNull
    public final ImageView micFullscreenMineMicStatus;

    @NonNull
    public final ImageView micPptVideoSwitch;

    @NonNull
    public final TextView playerCountdownMinute;

    @NonNull
    public final TextView playerCountdownMinuteDecimal;

    @NonNull
    public final TextView playerCountdownSecond;

    @NonNull
    public final TextView playerCountdownSecondDecimal;

    @NonNull
    public final ImageView playerMicCurrSpeakerCameraStatus;

    /**
     * This is the only field typed AudioVolumeView, so the view at its id must be that class for
     * bind to succeed.
     */
    @NonNull
    public final AudioVolumeView playerMicCurrSpeakerMicStatus;

    @NonNull
    public final TextView playerCurrSpeakerName;

    @NonNull
    public final ImageView shoppingCartFullscreenCart;

    @NonNull
    public final SVGAImageView shoppingCartFullscreenCartAnime;

    public VideoPlayerViewBinding(@NonNull View rootView, @NonNull YUVVideoView bigVideo,
            @NonNull ConstraintLayout coverContainer, @NonNull ImageView coverLogo,
            @NonNull TextView coverTeacherName, @NonNull TextView coverTime,
            @NonNull TextView coverTitle, @NonNull VideoKeynoteView keynote,
            @NonNull MarqueeTextView landTopMessage, @NonNull LinearLayout landTopMessageArea,
            @NonNull LinearLayout micCurrSpeakerContainer,
            @NonNull LinearLayout micFullscreenCountdownContainer,
            @NonNull ImageView micFullscreenMineCameraStatus,
            @NonNull ImageView micFullscreenMineMicStatus, @NonNull ImageView micPptVideoSwitch,
            @NonNull TextView playerCountdownMinute,
            @NonNull TextView playerCountdownMinuteDecimal,
            @NonNull TextView playerCountdownSecond,
            @NonNull TextView playerCountdownSecondDecimal,
            @NonNull ImageView playerMicCurrSpeakerCameraStatus,
            @NonNull AudioVolumeView playerMicCurrSpeakerMicStatus,
            @NonNull TextView playerCurrSpeakerName,
            @NonNull ImageView shoppingCartFullscreenCart,
            @NonNull SVGAImageView shoppingCartFullscreenCartAnime) {
        this.rootView = rootView;
        this.bigVideo = bigVideo;
        this.coverContainer = coverContainer;
        this.coverLogo = coverLogo;
        this.coverTeacherName = coverTeacherName;
        this.coverTime = coverTime;
        this.coverTitle = coverTitle;
        this.keynote = keynote;
        this.landTopMessage = landTopMessage;
        this.landTopMessageArea = landTopMessageArea;
        this.micCurrSpeakerContainer = micCurrSpeakerContainer;
        this.micFullscreenCountdownContainer = micFullscreenCountdownContainer;
        this.micFullscreenMineCameraStatus = micFullscreenMineCameraStatus;
        this.micFullscreenMineMicStatus = micFullscreenMineMicStatus;
        this.micPptVideoSwitch = micPptVideoSwitch;
        this.playerCountdownMinute = playerCountdownMinute;
        this.playerCountdownMinuteDecimal = playerCountdownMinuteDecimal;
        this.playerCountdownSecond = playerCountdownSecond;
        this.playerCountdownSecondDecimal = playerCountdownSecondDecimal;
        this.playerMicCurrSpeakerCameraStatus = playerMicCurrSpeakerCameraStatus;
        this.playerMicCurrSpeakerMicStatus = playerMicCurrSpeakerMicStatus;
        this.playerCurrSpeakerName = playerCurrSpeakerName;
        this.shoppingCartFullscreenCart = shoppingCartFullscreenCart;
        this.shoppingCartFullscreenCartAnime = shoppingCartFullscreenCartAnime;
    }

    /**
     * Returns the parent from inflate, or the view given to bind. The caller gets back a container
     * it already owns, not a freshly inflated layout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a real parent because the layout is always attached to it. Unlike the other
     * bindings here, there is no overload without a parent and no attach flag.
     */
    @NonNull
    public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because @NonNull is not enforced at run time, so a null parent fails
        // here with the argument named rather than somewhere further on.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. Its return value is ignored
        // because the binding is rooted at parent instead.
        inflater.inflate(R.layout.video_player_view, parent);
        // Lookups run over the whole subtree of parent, so views that parent already held before
        // this call are searched too; for each id, the first match found wins.
        return bind(parent);
    }

    /**
     * Works on any view whose subtree holds all twenty-three ids. It never inflates and never
     * casts the root, so the root may be of any type.
     */
    @NonNull
    public static VideoPlayerViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        // Each step sets id before its lookup, so when a break fires, id still holds the view that
        // was not found. For example, if cover_logo is absent, bigVideo and coverContainer are
        // found, the third step breaks, and the message names cover_logo.
        missingId: {
            id = R.id.big_video;
            // findViewById is generic, so its result is cast to the local's type on assignment. A
            // view of another class at this id throws ClassCastException here instead of reaching
            // the null check.
            YUVVideoView bigVideo = rootView.findViewById(id);
            if (bigVideo == null) {
                break missingId;
            }

            id = R.id.cover_container;
            ConstraintLayout coverContainer = rootView.findViewById(id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.cover_logo;
            ImageView coverLogo = rootView.findViewById(id);
            if (coverLogo == null) {
                break missingId;
            }

            id = R.id.cover_teacher_name;
            TextView coverTeacherName = rootView.findViewById(id);
            if (coverTeacherName == null) {
                break missingId;
            }

            id = R.id.cover_time;
            TextView coverTime = rootView.findViewById(id);
            if (coverTime == null) {
                break missingId;
            }

            id = R.id.cover_title;
            TextView coverTitle = rootView.findViewById(id);
            if (coverTitle == null) {
                break missingId;
            }

            id = R.id.keynote;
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

            id = R.id.mic_curr_speaker_container;
            LinearLayout micCurrSpeakerContainer = rootView.findViewById(id);
            if (micCurrSpeakerContainer == null) {
                break missingId;
            }

            id = R.id.mic_fullscreen_countdown_container;
            LinearLayout micFullscreenCountdownContainer = rootView.findViewById(id);
            if (micFullscreenCountdownContainer == null) {
                break missingId;
            }

            id = R.id.mic_fullscreen_mine_camera_status;
            ImageView micFullscreenMineCameraStatus = rootView.findViewById(id);
            if (micFullscreenMineCameraStatus == null) {
                break missingId;
            }

            id = R.id.mic_fullscreen_mine_mic_status;
            ImageView micFullscreenMineMicStatus = rootView.findViewById(id);
            if (micFullscreenMineMicStatus == null) {
                break missingId;
            }

            id = R.id.mic_ppt_video_switch;
            ImageView micPptVideoSwitch = rootView.findViewById(id);
            if (micPptVideoSwitch == null) {
                break missingId;
            }

            id = R.id.player_countdown_minute;
            TextView playerCountdownMinute = rootView.findViewById(id);
            if (playerCountdownMinute == null) {
                break missingId;
            }

            id = R.id.player_countdown_minute_decimal;
            TextView playerCountdownMinuteDecimal = rootView.findViewById(id);
            if (playerCountdownMinuteDecimal == null) {
                break missingId;
            }

            id = R.id.player_countdown_second;
            TextView playerCountdownSecond = rootView.findViewById(id);
            if (playerCountdownSecond == null) {
                break missingId;
            }

            id = R.id.player_countdown_second_decimal;
            TextView playerCountdownSecondDecimal = rootView.findViewById(id);
            if (playerCountdownSecondDecimal == null) {
                break missingId;
            }

            id = R.id.player_mic_curr_speaker_camera_status;
            ImageView playerMicCurrSpeakerCameraStatus = rootView.findViewById(id);
            if (playerMicCurrSpeakerCameraStatus == null) {
                break missingId;
            }

            id = R.id.player_mic_curr_speaker_mic_status;
            AudioVolumeView playerMicCurrSpeakerMicStatus = rootView.findViewById(id);
            if (playerMicCurrSpeakerMicStatus == null) {
                break missingId;
            }

            id = R.id.player_mic_curr_speaker_name;
            // The field name leaves out the "mic" part of its id, so a search by field name will
            // not turn up this id.
            TextView playerCurrSpeakerName = rootView.findViewById(id);
            if (playerCurrSpeakerName == null) {
                break missingId;
            }

            id = R.id.shopping_cart_fullscreen_cart;
            ImageView shoppingCartFullscreenCart = rootView.findViewById(id);
            if (shoppingCartFullscreenCart == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all twenty-three views were found.
            id = R.id.shopping_cart_fullscreen_cart_anime;
            SVGAImageView shoppingCartFullscreenCartAnime = rootView.findViewById(id);
            if (shoppingCartFullscreenCartAnime == null) {
                break missingId;
            }

            // The arguments must match the constructor's parameter order exactly. Many neighbours
            // share a type, such as the four countdown TextViews, so a swap would still compile
            // but wire up the wrong view.
            return new VideoPlayerViewBinding(rootView, bigVideo, coverContainer, coverLogo,
                    coverTeacherName, coverTime, coverTitle, keynote, landTopMessage,
                    landTopMessageArea, micCurrSpeakerContainer, micFullscreenCountdownContainer,
                    micFullscreenMineCameraStatus, micFullscreenMineMicStatus, micPptVideoSwitch,
                    playerCountdownMinute, playerCountdownMinuteDecimal, playerCountdownSecond,
                    playerCountdownSecondDecimal, playerMicCurrSpeakerCameraStatus,
                    playerMicCurrSpeakerMicStatus, playerCurrSpeakerName,
                    shoppingCartFullscreenCart, shoppingCartFullscreenCartAnime);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying the message, in line with the @NonNull contract
        // that every field is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
