/*
 * Drives the bottom control bar of a replay player. It inflates the bar into the given container,
 * wires the play, seek, speed, orientation, fullscreen, slide-page and video-switch controls, and
 * reports clicks to analytics. The click handlers call a ReplayPlayerPresenter and a
 * ReplayBarPresenter that only arrive through bindPresenters, so that call must come before any
 * user interaction or the handlers dereference null fields. The presenters push state back through
 * the view methods such as setPlaying, updateProgress and updateBuffer. onOrientationChanged lays
 * every control out again for landscape or portrait and stores the result in wide, which
 * updateProgress and setPptClickListener read.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoNormalReplayBottomBarBinding;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayPlayerPresenter;
import com.vallenix.android.truman.common.data.Point;
import com.vallenix.android.truman.common.data.ReplayPageToPoint;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ReplayBottomBar implements ReplayBarPresenter.ReplayBarView, ReplayBottomBarView, OrientationAware {
    public final PlayerPresenter.PlayerView2 playerControl;
    public final ViewGroup container;
    public final View sideView;
    public final Episode episode;
    public final SizeProvider courseInfo;
    /**
     * True while the user drags the seek bar; updateProgress then leaves the bar's max and
     * position alone so presenter updates do not fight the drag.
     */
    public boolean tracking;
    /**
     * Last landscape state from onOrientationChanged; it starts true, so the wide rules apply
     * before the first orientation callback.
     */
    public boolean wide = true;
    /**
     * Current state of the video switch; a switch click flips it through setVideoOn.
     */
    public boolean videoOn = true;
    /**
     * Set once the user taps the video switch; nothing in this class resets it.
     */
    public boolean liveTypeChanged = false;
    /**
     * Whether the video switch may appear; it shows only when this is true and the layout is
     * landscape.
     */
    public boolean liveEnabled;
    public VideoNormalReplayBottomBarBinding binding;
    public ReplayPlayerPresenter player;
    public ReplayBarPresenter bar;
    /**
     * Listener for the episode tree entry; while it is null the entry stays hidden.
     */
    public Callback<Void> pptCallback;
    public Callback<Boolean> liveTypeListener;

    /**
     * Inflates the layout into the container and installs the listeners. The listeners use player
     * and bar, which stay null until bindPresenters runs. fullscreenListener is called without a
     * null check, so it must be non-null; speedControl may be null.
     */
    public ReplayBottomBar(@NonNull final Episode episode,
                           @NonNull SizeProvider courseInfo,
                           final ViewGroup container,
                           View sideView,
                           final PlayerPresenter.PlayerView2 playerControl,
                           Callback<Void> speedControl,
                           final Callback<Boolean> fullscreenListener) {
        this.episode = episode;
        this.courseInfo=courseInfo;
        this.container = container;
        this.sideView = sideView;
        this.playerControl = playerControl;

        LayoutInflater inflater = LayoutInflater.from(this.container.getContext());
        binding = VideoNormalReplayBottomBarBinding.inflate(inflater, container, true);

        // Gives the container a click listener that only reports the click to analytics.
        this.container.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));

        binding.play.setOnClickListener(v -> {
            // Toggles first, so isPlaying in the tracked event gives the new state, for example
            // "play" right after resuming.
            player.togglePlayback();
            EventBuilder.track(episode, "fb_course_live_click",player.isPlaying()?"play":"suspend",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Wall time and bar progress at the start of the current drag; onProgressChanged
            // compares against both.
            private long touchStartMillis;
            private long startProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Calls to setProgress from updateProgress also fire this callback, and only user
                // drags should show a preview.
                if (!fromUser) {
                    return;
                }
                // 拖动开始 300ms 之后才实时更新进度预览
                if (System.currentTimeMillis() - touchStartMillis > 300) {
                    // Stops the presenter's timer so its ticks do not overwrite the preview. The
                    // third argument says whether the drag moved forward from its start: a start
                    // of 40 and a progress of 55 give true.
                    player.stopProgressTimer();
                    playerControl.updateProgress(seekBar.getMax(), progress, progress - startProgress >= 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Raising the flag makes updateProgress stop moving the bar for the rest of the
                // drag.
                tracking = true;
                touchStartMillis = System.currentTimeMillis();
                startProgress = seekBar.getProgress();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Seeks only on release, to the bar's final value, which uses the same units
                // updateProgress receives.
                player.seekTo(seekBar.getProgress());
                playerControl.showContent();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        binding.speed.setOnClickListener(v -> {
            if (speedControl != null) {
                speedControl.accept(null);
            }
            EventBuilder.track(episode, "fb_course_live_click","live.speed",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.orientationSwitch.setOnClickListener(v -> {
            bar.toggleOrientation();
            EventBuilder.track(episode, "fb_course_live_click","change.direction",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.fullScreenSwitch.setOnClickListener(v -> {
            // 横屏时才能有 fullscreen 的操作
            // 全屏
            sideView.setVisibility(ViewUtils.isVisible(sideView)? View.GONE : View.VISIBLE);
            updateFullscreenButton(ViewUtils.isVisible(sideView));
            fullscreenListener.accept(ViewUtils.isVisible(sideView));
            ClickLogger.log(40011713L, "fullscreen", !ViewUtils.isVisible(sideView));
            EventBuilder.track(episode, "fb_course_live_click","fullscreen",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.keynotePrevPage.setOnClickListener(v -> {
            // With no media info or no page points, only the analytics click is recorded; there is
            // no seek and no event.
            long currentNpt = player.getPlayProgressMillis();
            if(player.getMediaInfo()==null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<ReplayPageToPoint> pageToPoints=player.getMediaInfo().getPageToPoints();
            if(CollectionUtils.isEmpty(pageToPoints)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            long currentPptTime=0;
            long lastPptTime=0;
            // Walks the page start times until one is at or after the current position, which
            // relies on the list being sorted by npt; lastPptTime ends as the start of the page
            // before the current one. With starts 0, 60000 and 120000 at position 130000,
            // currentPptTime ends at 120000 and lastPptTime at 60000. Before the second page,
            // lastPptTime stays 0.
            for (ReplayPageToPoint replayPageToPoint : pageToPoints) {
                if(replayPageToPoint.getNpt()>=currentNpt) break;
                lastPptTime=currentPptTime;
                currentPptTime=replayPageToPoint.getNpt();
            }
            // Truncates milliseconds to seconds and seeks one second past that page start; the
            // example above seeks to 61.
            int target = (int) (lastPptTime / 1000);
            player.seekTo(target+1);
            EventBuilder.track(episode, "fb_course_live_click","ppt.priorpage",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.keynoteNextPage.setOnClickListener(v -> {
            long currentNpt = player.getPlayProgressMillis();
            if(player.getMediaInfo()==null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<ReplayPageToPoint> pageToPoints=player.getMediaInfo().getPageToPoints();
            if(CollectionUtils.isEmpty(pageToPoints)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Seeks one second past the first page that starts strictly after the current
            // position. If there is none (starts 0, 60000 and 120000 at position 130000), no seek
            // happens but the event is still tracked.
            for (ReplayPageToPoint replayPageToPoint : pageToPoints) {
                if(replayPageToPoint.getNpt()<=currentNpt) continue;
                int target = (int) (replayPageToPoint.getNpt() / 1000);
                player.seekTo(target+1);
                break;
            }
            EventBuilder.track(episode, "fb_course_live_click","ppt.nextpage",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The icon follows sideView's current visibility rather than the show argument; the collapse
     * state is passed while the side view is hidden.
     */
    public void updateFullscreenButton(boolean show) {
        VideoIconUtils.setCollapseIcon(binding.fullScreenSwitch, !ViewUtils.isVisible(sideView));
    }

    @Override
    public void onOrientationChanged(int currentOrientation) {
        // Records the landscape state, then changes heights and margins in dp for each control;
        // most layout-param objects are edited in place.
        wide = ViewUtils.isLandscapeOrientation(currentOrientation);

        {
            // 高度
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.shadowBg.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(wide ? 88 : 60);
        }

        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.play.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(wide ? 12 : 5);
        }
        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.speed.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(wide ? 15 : 10);
        }
        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.videoSwitch.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(wide ? 15 : 10);
            // The video switch needs both live mode and a landscape layout.
            binding.videoSwitch.setVisibility(liveEnabled && wide ? View.VISIBLE : View.GONE);
        }
        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.fullScreenSwitch.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(wide ? 15 : 10);

            updateFullscreenButton(ViewUtils.isVisible(sideView));

            // The fullscreen button exists only in landscape, matching the rule in the click
            // handler.
            binding.fullScreenSwitch.setVisibility(wide ? View.VISIBLE : View.GONE);
        }

        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.orientationSwitch.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(wide ? 15 : 10);

            VideoIconUtils.setOrientationIcon(binding.orientationSwitch, wide);
        }

        {
            // seekBar & progress texts.
            ConstraintLayout.LayoutParams seekBarLayoutParams = (ConstraintLayout.LayoutParams) binding.seekBar.getLayoutParams();
            ConstraintLayout.LayoutParams curProgressLayoutParams = (ConstraintLayout.LayoutParams) binding.rightProgressText.getLayoutParams();
            // Landscape shows elapsed time on the left, places the seek bar between the two texts
            // and pins the right text to the parent end. Portrait hides the left text and the
            // slide controls, places the bar after the play button and the right text before the
            // speed button.
            if (wide) {
                binding.leftProgressText.setVisibility(View.VISIBLE);
                binding.keynoteGroup.setVisibility(View.VISIBLE);
                binding.episodeTreeEntry.setVisibility(pptCallback != null ? View.VISIBLE : View.GONE);

                seekBarLayoutParams.topToTop = binding.leftProgressText.getId();
                seekBarLayoutParams.bottomToBottom = binding.leftProgressText.getId();
                seekBarLayoutParams.startToEnd = binding.leftProgressText.getId();
                seekBarLayoutParams.endToStart = binding.rightProgressText.getId();
                seekBarLayoutParams.leftMargin = DensityUtils.dp2px(15);
                seekBarLayoutParams.rightMargin = DensityUtils.dp2px(15);

                curProgressLayoutParams.topToTop = binding.leftProgressText.getId();
                curProgressLayoutParams.bottomToBottom = binding.leftProgressText.getId();
                // Clears the portrait endToStart link so the endToEnd constraint takes over.
                curProgressLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
                curProgressLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                curProgressLayoutParams.rightMargin = DensityUtils.dp2px(20);
            } else {
                binding.leftProgressText.setVisibility(View.GONE);
                binding.keynoteGroup.setVisibility(View.GONE);
                binding.episodeTreeEntry.setVisibility(View.GONE);

                seekBarLayoutParams.topToTop = binding.play.getId();
                seekBarLayoutParams.bottomToBottom = binding.play.getId();
                seekBarLayoutParams.startToEnd = binding.play.getId();
                seekBarLayoutParams.endToStart = binding.rightProgressText.getId();
                seekBarLayoutParams.leftMargin = DensityUtils.dp2px(5);
                seekBarLayoutParams.rightMargin = DensityUtils.dp2px(10);

                curProgressLayoutParams.topToTop = binding.play.getId();
                curProgressLayoutParams.bottomToBottom = binding.play.getId();
                curProgressLayoutParams.endToStart = binding.speed.getId();
                curProgressLayoutParams.rightMargin = DensityUtils.dp2px(10);
            }
            // Setting the params again makes the views lay out with the new constraints.
            binding.seekBar.setLayoutParams(seekBarLayoutParams);
            binding.rightProgressText.setLayoutParams(curProgressLayoutParams);
        }
    }

    public void setPrevNextEnabled(boolean prevEnabled, boolean nextEnabled) {
        binding.keynotePrevPage.setEnabled(prevEnabled);
        binding.keynoteNextPage.setEnabled(nextEnabled);
    }

    /**
     * Updates the icon, then passes the new state to the live-type listener if one is set.
     */
    public void setVideoOn(boolean on) {
        videoOn = on;
        binding.videoSwitch.setImageResource(on ? R.drawable.video_bottom_bar_video_on : R.drawable.video_bottom_bar_video_off);

        if (liveTypeListener != null) {
            liveTypeListener.accept(on);
        }
    }

    /**
     * single decides whether the switch may appear. Visibility here comes from the resource
     * configuration's landscape check, not from wide. Each click flips videoOn through setVideoOn.
     */
    public void setLiveSwitch(boolean single, final Callback<Boolean> liveTypeListener) {
        this.liveEnabled = single;
        this.liveTypeListener = liveTypeListener;

        boolean landscape = ViewUtils.isLandscape(binding.videoSwitch.getResources());
        binding.videoSwitch.setVisibility(single && landscape ? View.VISIBLE : View.GONE);
        binding.videoSwitch.setOnClickListener(v -> {
            liveTypeChanged = true;
            boolean newVideoOn = !videoOn;
            setVideoOn(newVideoOn);
            EventBuilder.track(episode, "fb_course_live_click","change.livetype",courseInfo.getWidth(),courseInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bindPresenters(ReplayPlayerPresenter player, ReplayBarPresenter bar) {
        this.player = player;
        this.bar = bar;
    }

    @Override
    public void setPlaying(boolean playing) {
        VideoControlViews.setPlayPauseIcon(binding.play, playing);
    }

    @Override
    public void setPlaybackRate(float rate) {
        VideoControlViews.setSpeedText(binding.speed, rate);
    }

    /**
     * Values are multiplied by 1000 before formatting and before comparing with the start and end
     * npt. Previous is enabled only after the start and next only before the end: progress 5 with
     * a startNpt of 5000 gives 5000 > 5000, false, so previous is disabled.
     */
    @Override
    public void updateProgress(int progress, int duration) {
        // While the user drags, the bar stays as it is but the texts still update.
        if (!tracking) {
            binding.seekBar.setMax(duration);
            binding.seekBar.setProgress(progress);
        }

        if (wide) {
            binding.leftProgressText.setText(DateUtils.formatDuration(progress * 1000));
            binding.rightProgressText.setText(DateUtils.formatDuration(duration * 1000));
        } else {
            // Portrait has no left text, so the right text shows "elapsed/total".
            String duration1 = DateUtils.formatDuration(progress * 1000);
            String duration2 = DateUtils.formatDuration(duration * 1000);
            binding.rightProgressText.setText(String.format("%s/%s", duration1, duration2));
        }
        // 左右边界判断
        setPrevNextEnabled(progress * 1000 > player.getStartNpt(), progress * 1000 < player.getEndNpt());
    }

    @Override
    public boolean isShown() {
        return container.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateBuffer(int pageIndex,int pageTotal) {
        // pageIndex is zero-based and shown one-based: index 0 of 12 reads "1" and " / 12".
        binding.keynotePageCurrentIndex.setText(String.valueOf(pageIndex + 1));
        binding.keynotePageTotalNumber.setText(String.format(" / %s", pageTotal));
    }

    public View findViewById(int viewId) {
        return binding.getRoot().findViewById(viewId);
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }

    public int getMax() {
        return binding.seekBar.getMax();
    }
    public int[] getThumbLocation() {
        // Returns null when the seek bar has no thumb drawable.
        if (binding.seekBar.getThumb() == null) {
            return null;
        }

        int[] result = new int[2];
        final Point point = new Point();
        binding.seekBar.getLocationInWindow(result);;
        Rect thumbRect = binding.seekBar.getThumb().getBounds();

        // Index 0 becomes the seek bar's x plus the midpoint of the thumb bounds, so x 100 with
        // bounds 40..60 gives 150; index 1 keeps the window y from getLocationInWindow.
        result[0] = (int) (binding.seekBar.getX() + thumbRect.left + (thumbRect.right - thumbRect.left) / 2);

        return result;
    }

    @Override
    public void setProgressTicks(List<Integer> ticks) {
        binding.seekBar.setTicks(ticks);
    }

    @Override
    public void setVisibility(int visibility) {
        this.container.setVisibility(visibility);
    }

    /**
     * Enables the play button and seek bar together; the speed and page buttons are not touched.
     */
    public void enablePlayback() {
        binding.play.setEnabled(true);
        binding.seekBar.setEnabled(true);
    }

    public void disablePlayback() {
        binding.play.setEnabled(false);
        binding.seekBar.setEnabled(false);
    }

    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    public boolean isLiveTypeChanged() {
        return liveTypeChanged;
    }

    /**
     * The listener may be null, in which case a click only records analytics.
     */
    public void setPptClickListener(final Callback<Void> listener) {
        pptCallback = listener;
        binding.episodeTreeEntry.setOnClickListener(v -> {
            if (listener != null) {
                listener.accept(null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The tree entry shows only in wide mode with a listener; onOrientationChanged applies the same
        // rule.
        binding.episodeTreeEntry.setVisibility(wide && listener != null ? View.VISIBLE : View.GONE);
    }
}
