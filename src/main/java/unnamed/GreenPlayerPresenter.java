/*
 * Drives one player screen's views: it inflates GreenPlayerViewBinding, arranges the video,
 * message, teacher and cover views into one of several layouts, and shows chat, user count and
 * keynote state. The layout is chosen again on every PlayerViewModel state change, using the
 * layout number from getLayoutState. Player and room events reach it through the PlayerCallback
 * and PlayerViewListener overrides. Some of these only delegate to PlayerViewDefaults. The others
 * update the binding directly. pendingMessage is shared state: onChatMessage writes it, and the
 * layout methods and showScrollMessage read it to decide whether the message bar shows.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.GreenPlayerViewBinding;
import com.vallenix.android.module.video.play.view.keynote.KeynotePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.BaseEngine;

import java.util.Objects;

public class GreenPlayerPresenter implements PlayerPresenter.PlayerCallback, PlayerViewListener {
    public LifecycleOwner lifecycle;
    public PlayerPresenter presenter;
    public KeynotePresenter keynotePresenter;
    public PlayerViewModel viewModel;
    /**
     * Last chat message from onChatMessage, which may be null; it is cleared only when
     * setTopMessageVisible(true) runs.
     */
    public Message pendingMessage;
    public GreenPlayerViewBinding binding;
    /**
     * Top and bottom margin in pixels for the video container in the default layout, fixed once
     * from the screen ratio in the constructor.
     */
    public int margin;

    public GreenPlayerPresenter(LifecycleOwner lifecycle, ViewGroup parent) {
        binding = GreenPlayerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        this.lifecycle = lifecycle;
        binding.playerView.setReplaceGreen(true);
        // Runs before any layout is applied, because applyDefaultLayout reads margin.
        updateMargin(getScreenRatio());
        binding.videoSwitch.setActivated(true);
        // viewModel is still null at this point, which is why applyDefaultLayout checks it for
        // null before reading state.
        applyDefaultLayout();
        // Flips the current audio-enabled flag, updates the switch's activated look at once, and
        // writes the new flag to the view model. This needs viewModel to be set, which happens
        // before any click can occur.
        binding.videoSwitch.setOnClickListener(view -> {
            boolean enable = !viewModel.getState()
                    .getValue().isAudioEnabled();
            binding.videoSwitch.setActivated (enable);
            setAudioEnabled(enable);
        });
        // The binding's context must be an FbActivity; otherwise this cast throws.
        viewModel = new ViewModelStoreProvider((FbActivity) binding.videoSwitch.getContext()).get(PlayerViewModel.class);
        // Each state change reapplies the whole layout, so the layout methods below must leave the
        // views complete on their own, whatever the previous layout was.
        viewModel.getState().observe((FbActivity) binding.videoSwitch.getContext(), new OnResultObserver<PlayerViewModel.PlayerViewState>() {
            @Override
            public void onResult(PlayerViewModel.PlayerViewState state) {
                int layoutState = viewModel.getLayoutState(state);
                applyLayoutState(layoutState);
                if (state.isAudioEnabled() && state.isOverlayVisible() && !state.isSuspended()) {
                    isInteractionEnabled();
                } else {
                    isPlayerLocked();
                }
                // The switch and its label follow the control flag here, after the layout has run,
                // so this value wins over any visibility the layout set.
                binding.videoSwitch.setVisibility(state.isControlVisible() ? View.VISIBLE : View.GONE);
                binding.videoSwitchLabel.setVisibility(state.isControlVisible() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void pauseKeynote() {
        binding.messageView.pause();
    }

    public void setPresenter(PlayerPresenter presenter) {
        this.presenter = presenter;
    }

    public boolean isPlayerLocked() {
        return false;
    }

    public boolean isInteractionEnabled() {
        return false;
    }

    /**
     * Throws if the state LiveData has no value yet.
     */
    public void resumeKeynoteIfPlaying() {
        if (viewModel.getState().getValue().isPlaying()) {
            binding.messageView.resumeScroll();
        }
    }

    /**
     * Maps the number from getLayoutState: 0 and 1 both reset, 2 default, 3 keynote, 4 compact, 5
     * empty. Any other value leaves the views as they are.
     */
    public void applyLayoutState(int state) {
        switch (state) {
            case 0:
            case 1:
                resetLayout();
                break;
            case 2:
                applyDefaultLayout();
                break;
            case 3:
                showKeynoteLayout();
                break;
            case 4:
                showCompactLayout();
                break;
            case 5:
                showEmptyLayout();
                break;
        }
    }

    /**
     * Needs onRoomJoined to have run first, because keynotePresenter is null until then.
     */
    @Override
    public String getKeynoteId() {
        return keynotePresenter.getFilePath();
    }

    public void setInputVisible(boolean visible) {
        binding.messageView.setInputBarVisible(visible);
    }

    /**
     * Floats are compared exactly, so a ratio only matches when the division gives the same float.
     * For example, 1920 by 1080 gives the same value as 16f/9 and selects 15dp, while 2400 by 1080
     * falls through to 13dp.
     */
    public final void updateMargin(float screenRatio) {
        if (screenRatio == 4f / 3) {
            margin = DensityUtils.dp2px(49);
        } else if (screenRatio == 16f / 10) {
            margin = DensityUtils.dp2px(19);
        } else if (screenRatio == 16f / 9) {
            margin = DensityUtils.dp2px(15);
        } else {
            margin = DensityUtils.dp2px(13);
        }
    }

    public final void applyDefaultLayout() {
        binding.teacherView.setVisibility(View.VISIBLE);
        // The guard covers the constructor call, made before viewModel is assigned, and a LiveData
        // with no value yet.
        if (viewModel != null && viewModel.getState().getValue() != null) {
            binding.videoSwitchLabel.setVisibility(viewModel.getState().getValue().isControlVisible() ? View.VISIBLE : View.GONE);
        }
        binding.onlineCount.setVisibility(View.VISIBLE);
        binding.messageContainer.setVisibility(pendingMessage == null ? View.GONE : View.VISIBLE);
        binding.videoCard.setRadius(DensityUtils.dp2px(10));
        ViewGroup.LayoutParams params = binding.videoContainer.getLayoutParams();
        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) params;
        // Top and bottom margins take the ratio-based margin, and the right margin is a fixed
        // 10dp.
        constraintParams.bottomMargin = constraintParams.topMargin = margin;
        constraintParams.rightMargin = DensityUtils.dp2px(10);
        constraintParams.t = ConstraintLayout.LayoutParams.UNSET;
        constraintParams.l = 0;
        binding.videoContainer.setLayoutParams(constraintParams);
        binding.backgroundView.setBackgroundResource(R.drawable.video_bg);

        // The message view is anchored to the video container's id with a fixed 137dp height. The
        // float field set to UNSET here is the one showKeynoteLayout sets to 1.0.
        params = binding.messageView.getLayoutParams();
        constraintParams = (ConstraintLayout.LayoutParams) params;
        constraintParams.t = 0;
        constraintParams.u = binding.videoContainer.getId();
        constraintParams.i = ConstraintLayout.LayoutParams.UNSET;
        constraintParams.topMargin = 0;
        constraintParams.height = PixelUtils.dp2px(137.0F);
        constraintParams.K = ConstraintLayout.LayoutParams.UNSET;
        binding.messageView.setLayoutParams(constraintParams);

        binding.messageView.setVisibility(View.VISIBLE);
        // Shows the player view and marks the video switch activated.
        setCoverVisible(true);
        setKeynotePlaying(true);
        binding.messageView.setFadingEdgeEnabled(true);
    }

    /**
     * Same views as the default layout, but with message scrolling paused.
     */
    public final void showCompactLayout() {
        applyDefaultLayout();
        setKeynotePlaying(false);
    }

    /**
     * Starts from the default layout so every field is in a known state, then overrides only what
     * differs.
     */
    public final void showKeynoteLayout() {
        applyDefaultLayout();
        // This hides the player view and deactivates the switch, and turns off the message view's
        // fading edge.
        setCoverVisible(false);
        binding.messageView.setFadingEdgeEnabled(false);
        // The message view is constrained against the video container with a 94dp top margin and a
        // height of 0, so its size comes from its constraints rather than the fixed 137dp.
        ViewGroup.LayoutParams params = binding.messageView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) params;
        constraintLayoutParams.i = binding.videoContainer.getId();
        constraintLayoutParams.topMargin = PixelUtils.dp2px(94.0F);
        constraintLayoutParams.height = 0;
        constraintLayoutParams.K = 1.0f;
        binding.messageView.setLayoutParams(constraintLayoutParams);
    }

    /**
     * Unlike the other layouts, this one does not pass through applyDefaultLayout, so the message
     * view keeps whatever constraints the previous layout gave it.
     */
    public final void showEmptyLayout() {
        if (viewModel != null && viewModel.getState().getValue() != null) {
            binding.teacherView.setVisibility(viewModel.getState().getValue().isControlVisible() ? View.VISIBLE : View.GONE);
        }
        binding.videoSwitchLabel.setVisibility(View.GONE);
        binding.onlineCount.setVisibility(View.GONE);
        binding.messageContainer.setVisibility(pendingMessage == null ? View.GONE : View.VISIBLE);
        binding.videoCard.setRadius(0);
        // Removes the card corner radius and all video container margins.
        ViewGroup.LayoutParams params = binding.videoContainer.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) params;
        constraintLayoutParams.bottomMargin = constraintLayoutParams.topMargin = constraintLayoutParams.rightMargin = 0;
        constraintLayoutParams.t = 0;
        binding.videoContainer.setLayoutParams(constraintLayoutParams);
        // Replaces the drawable background with a solid color. resetLayout does not restore the
        // drawable, but applyDefaultLayout does.
        binding.backgroundView.setBackgroundColor(Color.parseColor("#DFEFE8"));
        setCoverVisible(false);
        setKeynotePlaying(false);
    }

    /**
     * Hides the player, message, teacher and message-bar views and pins the video container to the
     * parent with zero margins. It leaves the background and the switch alone.
     */
    public final void resetLayout() {
        binding.playerView.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.GONE);
        binding.teacherView.setVisibility(View.GONE);
        binding.messageContainer.setVisibility(View.GONE);
        binding.videoCard.setRadius(0);
        ViewGroup.LayoutParams params = binding.videoContainer.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) params;
        constraintLayoutParams.bottomMargin = constraintLayoutParams.topMargin = constraintLayoutParams.rightMargin = 0;
        constraintLayoutParams.t = 0;
        constraintLayoutParams.i = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.l = ConstraintLayout.LayoutParams.UNSET;
        binding.videoContainer.setLayoutParams(constraintLayoutParams);
    }

    public final void setKeynotePlaying(boolean playing) {
        if (playing) {
            binding.messageView.resumeScroll();
        } else {
            binding.messageView.pauseScroll();
        }
    }

    /**
     * Passing true also drops the pending message and clears its text. Both true and false hide
     * the message bar.
     */
    @Override
    public void setTopMessageVisible(boolean visible) {
        if(visible) {
            pendingMessage = null;
            binding.messageText.setText("");
        }
        binding.messageContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateMicCount(int count) {
        PlayerViewDefaults.updateMicCount(this, count);
    }

    @Override 
    public void setPlaybackEnabled(boolean enabled) {
        PlayerViewDefaults.setPlaybackEnabled(this, enabled);
    }

    @Override
    public void reset() {
        PlayerViewDefaults.reset(this);
    }

    /**
     * For a count of 25, "25" gets its own foreground color, and the appended suffix text keeps
     * the view's default color.
     */
    @Override 
    public void setUserCount(int count) {
        TextView textView = binding.onlineCount;
        SpanUtils spanUtils = SpanUtils.C(textView);
        spanUtils.append("" + count);
        spanUtils.setForegroundColor(-16787);
        spanUtils.append("人在线");
        textView.setText(spanUtils.create());
    }

    /**
     * The message is stored even when it is null, so a later layout or showScrollMessage sees the
     * cleared state.
     */
    @Override
    public void onChatMessage(Message poll) {
        pendingMessage = poll;
        if (poll == null) {
            binding.messageContainer.setVisibility(View.GONE);
            return;
        }
        // The text comes from ChatMessageUtils.getRolePrefix. The bar is shown only while the
        // overlay is visible, and requireNonNull throws if the state has no value yet.
        binding.messageText.setText(ChatMessageUtils.getRolePrefix(poll));
        PlayerViewModel.PlayerViewState state = viewModel.getState().getValue();
        binding.messageContainer.setVisibility(Objects.requireNonNull(state).isOverlayVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the pending message again when the scrolling message switch of the current episode is on.
     */
    public void showScrollMessage() {
        // Returns early when there is no presenter, when the episode's switch is off, or when no
        // message is pending.
        PlayerPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // The preference key is the prefix plus the episode id, for example
        // "scroll.message.switch.42". It defaults to true when unset.
        if (!PreferenceStore.get("video", String.format("%s%s", "scroll.message.switch.", presenter.getEpisode().getId()), Boolean.TRUE).booleanValue()) {
            return;
        }
        Message message = pendingMessage;
        if (message == null) {
            return;
        }
        binding.messageText.setText(ChatMessageUtils.getRolePrefix(message));
        PlayerViewModel.PlayerViewState state = viewModel.getState().getValue();
        binding.messageContainer.setVisibility(Objects.requireNonNull(state).isOverlayVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call builds a new KeynotePresenter that replaces the previous one. Its callback swaps
     * the cover for the keynote container once loading succeeds, and shows a toast if loading
     * fails.
     */
    @Override    public void onRoomJoined(String roomId, Episode episode, BaseEngine engine) {
        keynotePresenter = new KeynotePresenter(binding.keynoteContainer.getContext(), lifecycle,
                roomId, episode, engine, binding.keynoteContainer, new KeynotePresenter.PresenterCallback() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadSuccess() {
                binding.coverView.setVisibility(View.GONE);
                binding.keynoteContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailure() {
                DimenUtils.toast("课件下载失败");
            }
        });
    }

    /**
     * Fills the cover's title, teacher name and class time. The time line is the date followed by
     * the start and end times, and then the cover is shown.
     */
    @Override
    public void onEpisodeChanged(Episode episode) {
        ViewHelper viewHelper = new ViewHelper(binding.coverView);
        viewHelper.setText(R.id.player_view_cover_title, episode.getTitle());
        viewHelper.setText(R.id.player_view_cover_teacher, episode.getTeacher().getName());
        viewHelper.setText(R.id.player_view_cover_time, String.format("上课时间: %s %s-%s"
                , DateUtils.formatDate(episode.getStartTime()), TimeFormatter.formatTime(episode.getStartTime()), TimeFormatter.formatTime(episode.getEndTime())));
        binding.coverView.setVisibility(View.VISIBLE);
    }

    /**
     * A null teacher hides the view. Otherwise the view is shown only while the overlay is
     * visible, and is left as it was when the overlay is hidden.
     */
    @Override
    public void showTeacher(Teacher teacher) {
        if (teacher == null) {
            binding.teacherView.setVisibility(View.GONE);
            return;
        }
        if (viewModel.getState().getValue().isOverlayVisible()) {
            binding.teacherView.setVisibility(View.VISIBLE);
        }

    }
    public void releaseKeynote() {
        binding.messageView.release();
    }

    public void showMessage(Message poll) {
        binding.messageView.addMessage(poll);
    }

    public void startKeynote() {
        binding.messageView.start();
    }

    /**
     * Despite the name, this toggles the player view's visibility and sets the switch's activated
     * state to match.
     */
    public final void setCoverVisible(boolean b) {
        binding.playerView.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.videoSwitch.setActivated(b);
    }

    public void setMuted(boolean is) {
        binding.playerView.setMuted(is);
    }

    public void setAudioEnabled (boolean is) {
        viewModel.setAudioEnabled(is);
    }

    /**
     * Returns the long side over the short side, so the value is at least 1 in either orientation.
     * When no Activity is found, it returns 19/9, which updateMargin maps to 13dp.
     */
    public final float getScreenRatio() {
        Activity activity = ContextUtils2.getActivity(binding.videoContainer);
        if (activity == null) {
            return 19f / 9f;
        }
        WindowManager windowManager = activity.getWindowManager();
        Size2 size2 = WindowUtils2.getScreenSize(windowManager);
        int screenWidth = size2.getWidth();
        int screenHeight = size2.getHeight();
        float aspectRatio;
        if (screenWidth > screenHeight) {
            aspectRatio = (float) (screenWidth) / (float) (screenHeight);
        } else {
            aspectRatio = (float) (screenHeight) / (float) (screenWidth);
        }
        return aspectRatio;
    }

    /**
     * Returns the presenter's page index. Like getKeynoteId, it needs onRoomJoined to have run
     * first.
     */
    public int getKeynotePageCount() {
        return keynotePresenter.getPageIndex();
    }

    public void renderFrame(YUVData.Frame next) {
        binding.playerView.renderFrame(next);
    }
}
