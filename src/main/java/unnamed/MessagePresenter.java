/*
 * Inflates the green rooms' video layout into the given area and drives its views from
 * player-presenter callbacks and room-screen calls. The player presenter is attached after
 * construction through bindPlayerPresenter, and the keynote presenter is created only when the
 * room is joined. The top message is state shared by three paths: setTopMessage stores it,
 * showScrollMessage decides from it whether the landscape area is visible, and
 * setTopMessageVisible(true) drops it. The chat list, teacher video, cover and counters are simple
 * pass-throughs to the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.databinding.GreenPlayerViewBinding;
import com.vallenix.android.module.video.play.view.keynote.KeynotePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.BaseEngine;

/**
 * The green rooms' video area: the keynote with its cover, the teacher's video, the landscape
 * message list and the scrolling top message. The player presenter drives it as its callback;
 * the room screens hand it their chat and room events.
 */
public class MessagePresenter implements LivePlayerPresenter.LivePlayerListener {
    public final FbActivity activity;
    public final GreenPlayerViewBinding binding;
    public final View networkWeakTip;
    /**
     * Null until bindPlayerPresenter is called; until then showScrollMessage returns without
     * touching the area.
     */
    public PlayerPresenter playerPresenter;
    /**
     * Null until onRoomJoined builds it; it is replaced on each join.
     */
    public KeynotePresenter keynotePresenter;
    /**
     * Null when there is no top message, which keeps the scrolling area hidden.
     */
    public Message topMessage;

    public MessagePresenter(FbActivity activity, ViewGroup videoArea, View networkWeakTip,
                            Callback<String> sendCallback, ExploreMessageView.Delegate delegate) {
        this.activity = activity;
        this.networkWeakTip = networkWeakTip;
        // The two-argument inflate adds the layout's views directly to videoArea.
        binding = GreenPlayerViewBinding.inflate(LayoutInflater.from(videoArea.getContext()), videoArea);
        binding.messageView.setDelegate(delegate);
    }

    public void bindPlayerPresenter(PlayerPresenter playerPresenter) {
        this.playerPresenter = playerPresenter;
    }

    public void addMessage(Message message) {
        binding.messageView.onNewMessage(message);
    }

    public void clearMessages() {
        binding.messageView.clearAdapterItems();
    }

    public void onAtMeClicked() {
        binding.messageView.clearAtMe();
    }

    public void showBanned() {
        binding.messageView.applyBannedState();
    }

    public void showUnbanned() {
        binding.messageView.applyOpenState();
    }

    public void setInputEnabled(boolean enabled) {
        binding.messageView.setInputBarVisible(enabled);
    }

    public void setTeacherVideoOpened(boolean opened) {
        // The card and the YUV view follow the same flag, so frames stop showing while the card is
        // gone.
        binding.cardView.setVisibility(opened ? View.VISIBLE : View.GONE);
        binding.playerYuvVideo.setYuvVisible(opened);
    }

    public void updateVideoLayout(RoomInfo roomInfo) {
        setTeacherVideoOpened(roomInfo.isTeacherVideoOpened());
    }

    public void onVideoFrame(YUVData.Frame frame) {
        binding.playerYuvVideo.renderFrame(frame);
    }

    public int getCurrentPageIndex() {
        // Before the room is joined there is no keynote, so marks go to the first page.
        return keynotePresenter == null ? 0 : keynotePresenter.getPageIndex();
    }

    /** The top message, or null when it is cancelled; it scrolls above the video in landscape. */
    public void setTopMessage(Message message) {
        topMessage = message;
        // Only the prefix from ChatMessageUtils.getRolePrefix is shown; a null message clears the
        // text.
        binding.landTopMessage.setText(message == null ? "" : ChatMessageUtils.getRolePrefix(message));
        // Visibility is re-evaluated immediately, so a new message appears only if the switch, the
        // orientation and the message all allow it.
        showScrollMessage();
    }

    /**
     * Shows the top message when the episode's scrolling-message switch is on (it is on unless the
     * user turned it off), the screen is in landscape and there is a message.
     */
    public void showScrollMessage() {
        if (playerPresenter == null) {
            return;
        }
        // The switch is stored per episode under "scroll.message.switch." plus the id; episode 42
        // reads "scroll.message.switch.42" in the "video" store, which is true if never set.
        boolean switchOn = BooleanPreferenceStore.get("video",
                String.format("%s%s", "scroll.message.switch.", playerPresenter.getEpisode().getId()), true);
        boolean show = switchOn && topMessage != null && ViewUtils.isLandscape(activity.getResources());
        binding.landTopMessageArea.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Hides the top message; with clear, the message is dropped too. */
    public void hideScrollMessage(boolean clear) {
        // The clear flag is passed straight through as the drop flag of setTopMessageVisible.
        setTopMessageVisible(clear);
    }

    @Override
    public void setTopMessageVisible(boolean visible) {
        // When true, the message is dropped, so a later showScrollMessage keeps the area hidden
        // until a new message is set.
        if (visible) {
            topMessage = null;
            binding.landTopMessage.setText("");
        }
        // The area is hidden in both cases; false hides it but keeps the message for a later
        // showScrollMessage.
        binding.landTopMessageArea.setVisibility(View.GONE);
    }

    @Override
    public void onChatMessage(Message message) {
        setTopMessage(message);
    }

    @Override
    public void onRoomJoined(String keynoteId, Episode episode, BaseEngine engine) {
        // The cover set by onEpisodeChanged stays up until this keynote finishes loading; a failed
        // load only shows a toast and leaves the cover in place.
        keynotePresenter = new KeynotePresenter(binding.keynote.getContext(), activity, keynoteId, episode, engine,
                binding.keynote, new KeynotePresenter.PresenterCallback() {
            @Override
            public void onLoadSuccess() {
                binding.playerCoverContainer.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailure() {
                DimenUtils.showToast("课件下载失败");
            }

            @Override
            public void onLoadStart() {
            }
        });
    }

    @Override
    public void onEpisodeChanged(Episode episode) {
        binding.playerViewCoverTitle.setText(episode.getTitle());
        binding.playerViewCoverTeacher.setText(episode.getTeacher().getName());
        binding.playerViewCoverTime.setText(String.format("上课时间: %s %s-%s", DateUtils.formatDate(episode.getStartTime()),
                TimeFormatter.formatTime(episode.getStartTime()), TimeFormatter.formatTime(episode.getEndTime())));
        // The cover is shown again for every episode change.
        binding.playerCoverContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerReset() {
        // A player reset drops the top message and hides its area.
        setTopMessageVisible(true);
    }

    @Override
    public void showTeacher(Teacher teacher) {
        PlayerPresenterUpdates.setTeacher(this, teacher);
    }

    @Override
    public void updateMicCount(int micCount) {
        PlayerPresenterUpdates.setState(this, micCount);
    }

    @Override
    public void setUserCount(int userCount) {
        // For example, 35 shows "35人在线".
        binding.playerOnlineUserCount.setText(userCount + "人在线");
    }

    @Override
    public void setPlaybackEnabled(boolean playable) {
        // The flag is inverted, because PlayerPresenterUpdates takes a muted state.
        PlayerPresenterUpdates.setMuted(this, !playable);
    }

    @Override
    public void setPoorNetwork(boolean poor) {
        networkWeakTip.setVisibility(poor ? View.VISIBLE : View.GONE);
    }
}
