/*
 * Renders the live player's fullscreen controls on top of BasePlayerView. Room-info events decide
 * whether the user's own camera and mic buttons show, and they bind what each tap does through
 * LiveMicPresenter. Room-status events drive a mm:ss countdown of mic time, and poor-network
 * reports toggle the indicator view given at construction. setLiveMicPresenter must be called
 * before the mic buttons are tapped, because their click handlers call it.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoPlayerViewBinding;
import com.vallenix.android.module.video.refact.webrtc.common.BasePlayerView;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.opensource.svgaplayer.SVGAParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.CartAnimCallback;
import unnamed.MarkRenderer;
import unnamed.SvgaDrawable;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class LivePlayerView extends BasePlayerView implements LivePlayerPresenter.LivePlayerListener {

    public LiveMicPresenter liveMicPresenter;

    public View speakingIndicator;
    /**
     * Mic statuses for which the user's own mic button may show; bindMicButtons gives each of them
     * a tap action, and status 12 alone also allows the camera button.
     */
    public static List<Integer> micStatuses = new ArrayList<>();
    static {
        micStatuses.add(10);
        micStatuses.add(11);
        micStatuses.add(12);
        micStatuses.add(21);
        micStatuses.add(20);
    }

    public LivePlayerView(MarkRenderer markRenderer, ViewGroup root, View speakingIndicator) {
        super(markRenderer, root);
        this.speakingIndicator = speakingIndicator;
    }

    public static VideoPlayerViewBinding getBinding(LivePlayerView obj) {
        return obj.binding;
    }

    @Override
    public void reapplySwitchCallback(boolean isSubtitleOn) {
        super.reapplySwitchCallback(isSubtitleOn);
        // Refreshes mic button visibility from the mic presenter's latest room info; skipped while
        // no mic presenter has been set.
        if (liveMicPresenter != null) {
            updateMicControls(liveMicPresenter.getRoomInfo());
        }
    }


    public void playCartAnimation() {
        // The static cart is hidden while the animated one plays. If the SVGA drawable is already
        // loaded it is restarted; otherwise the asset is decoded with CartAnimCallback, the decode
        // queued through post on the animation view.
        binding.shoppingCartFullscreenCart.setVisibility(View.INVISIBLE);
        if (binding.shoppingCartFullscreenCartAnime.getDrawable() instanceof SvgaDrawable) {
            binding.shoppingCartFullscreenCartAnime.startAnimation();
        } else {
            SVGAParser svgaParser = new SVGAParser(rootView.getContext());
            binding.shoppingCartFullscreenCartAnime.setScaleType(ImageView.ScaleType.FIT_CENTER);
            binding.shoppingCartFullscreenCartAnime.post(() -> {
                svgaParser.decodeFromAssets("video_shopping_cart_anim_fullscreen.svga", new CartAnimCallback(this), null);
            });
        }
    }

    public final void updateMicControls(RoomInfo roomInfo) {
        // Both buttons stay hidden outside fullscreen, without room info, or when the current user
        // is not a speaker. Otherwise the camera button needs status 12 plus video permission, and
        // the mic button needs any status in micStatuses plus audio permission. Example: status 11
        // with audio permission shows only the mic button.
        if (roomInfo != null && isFullscreen()) {
            Speaker speaker = roomInfo.getSpeakerByUid(AccountManager.getInstance().getUserId());
            if (speaker == null) {
                binding.micFullscreenMineCameraStatus.setVisibility(View.GONE);
                binding.micFullscreenMineMicStatus.setVisibility(View.GONE);
            } else {
                int status = roomInfo.getSpeakerMicStatus(AccountManager.getInstance().getUserId());
                ViewUtils.setVisible(binding.micFullscreenMineCameraStatus,
                        12 == status && speaker.hasVideoPermission());
                ViewUtils.setVisible(binding.micFullscreenMineMicStatus,
                        micStatuses.contains(status) && speaker.hasAudioPermission());
            }
        } else {
            binding.micFullscreenMineCameraStatus.setVisibility(View.GONE);
            binding.micFullscreenMineMicStatus.setVisibility(View.GONE);
        }
    }

    public void bindMicButtons(@NonNull RoomInfo roomInfo) {
        Speaker current = roomInfo.getSpeakerByUid(AccountManager.getInstance().getUserId());
        boolean isVideoOpen = current != null && current.isVideoOpen();
        // Icons name the action a tap takes: with video open the button shows camera-off and the
        // tap disables video. isVideoOpen is captured at bind time, so the toggle stays current
        // only because each room info rebinds it.
        binding.micFullscreenMineCameraStatus.setImageResource(isVideoOpen ? R.drawable.video_player_mic_camera_off : R.drawable.video_player_mic_camera_on);
        binding.micFullscreenMineCameraStatus.setOnClickListener(v -> {
            liveMicPresenter.setVideoEnabled(!isVideoOpen);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        int audioMicStatus = roomInfo.getSpeakerMicStatus(AccountManager.getInstance().getUserId());
        // The status picks the tap action: 21 mutes, 20 unmutes, 11 and 12 cancel the mic queue,
        // and 10 requests audio permission. Any other status leaves the previous icon and listener
        // in place.
        switch (audioMicStatus) {
            case 21:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_off);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> {
                    liveMicPresenter.setAudioMuted(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 20:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_on);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> {
                    liveMicPresenter.setAudioMuted(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 11:
            case 12:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_off);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> {
                    liveMicPresenter.cancelMicQueue();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 10:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_on);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> {
                    liveMicPresenter.requestAudioPermission();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            default:
                break;

        }
    }

    public void setLiveMicPresenter(LiveMicPresenter mp) {
        // Stored both in the base class and here, since the mic button handlers need the
        // LiveMicPresenter type.
        super.setMicPresenter(mp);
        liveMicPresenter = mp;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Visibility is updated even for null room info, which hides both buttons; binding needs a
        // non-null room.
        updateMicControls(roomInfo);
        if (roomInfo != null) {
            bindMicButtons(roomInfo);
        }
    }

    @Override
    public void onRoomStatus(RoomInfo roomInfo) {
        // The countdown hides outside fullscreen, without room info, or when no mic time remains.
        if (!isFullscreen() || roomInfo == null || roomInfo.getMicTimeRemain() == 0) {
            binding.micFullscreenCountdownContainer.setVisibility(View.GONE);
            return;
        }
        int seconds = roomInfo.getMicTimeRemain();
        ViewHelper vHelper = new ViewHelper(binding.micFullscreenCountdownContainer);
        // Splits the seconds into four digits: 754 s is 12 min 34 s, giving 1, 2, 3, 4. From 6000
        // s (100 min) on, the minute-tens field shows two digits.
        vHelper.setText(R.id.player_countdown_minute_decimal, (seconds/60)/10 + "");
        vHelper.setText(R.id.player_countdown_minute,(seconds/60)%10  + "");
        vHelper.setText(R.id.player_countdown_second_decimal,(seconds%60)/10 + "");
        vHelper.setText(R.id.player_countdown_second, seconds%10 + "");
        binding.micFullscreenCountdownContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden video (the room saving traffic) leaves the keynote as the main view; shown again, the
     * speaker's video returns when the speaker has it open.
     */
    public void setVideoHidden(boolean hidden) {
        setMainVideoMode(!hidden && currentSpeaker != null && currentSpeaker.isVideoOpen());
    }

    @Override
    public void setPoorNetwork(boolean poor) {
        // Shows the indicator passed to the constructor while the presenter reports poor network,
        // and removes it from layout otherwise.
        speakingIndicator.setVisibility(poor ? View.VISIBLE : View.GONE);
    }
}
