/*
 * Compound view that shows an episode's play state as a background image, a label and, for some
 * states, a live animation or a watched-percentage line. initView inflates the layout binding into
 * this view, and each other method works through that binding. bindEpisode maps an episode to a
 * playStatus code and passes the matching background, color, text size and label to showStatus.
 * Colors and backgrounds start from resources in the constructors and can be replaced through the
 * setters. An optional DetachListener is told when the view leaves its window.
 */
package com.vallenix.android.ke.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.PlayStatusButtonBinding;

import unnamed.EpisodeTypeUtils;
import unnamed.ImageLoader;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import unnamed.LoopTransformation;

public class PlayStatusButton extends FbLinearLayout {

    @ColorInt
    public int comingTextColor;
    @DrawableRes
    public int comingBgDrawable;
    @ColorInt
    public int liveTextColor;
    @DrawableRes
    public int liveBgDrawable;
    @ColorInt
    public int replayTextColor;
    @DrawableRes
    public int replayBgDrawable;
    @ColorInt
    public int finishTextColor;
    @DrawableRes
    public int finishBgDrawable;
    @ColorInt
    public int progressTextColor;
    /**
     * Code set by bindEpisode: 0 coming, 1 live, 2 not started, 3 partly watched, 4 finished, 5
     * locked; it stays 0 until the first bind.
     */
    public int playStatus;
    public DetachListener detachListener;

    public PlayStatusButtonBinding binding;

    /**
     * Each constructor loads the same default backgrounds and colors after super; colors are
     * resolved to ints here, once, at construction.
     */
    public PlayStatusButton(Context context) {
        super(context);
        comingBgDrawable = R.drawable.play_status_button_bg_coming;
        comingTextColor = getResources().getColor(R.color.play_status_btn_coming_color);
        liveBgDrawable = R.drawable.play_status_button_bg_live;
        liveTextColor = getResources().getColor(R.color.play_status_btn_live_color);
        replayBgDrawable = R.drawable.play_status_button_bg_replay;
        replayTextColor = getResources().getColor(R.color.play_status_btn_replay_color);
        finishBgDrawable = R.drawable.play_status_button_bg_finish;
        finishTextColor = getResources().getColor(R.color.play_status_btn_finish_color);
        progressTextColor = getResources().getColor(R.color.play_status_btn_progress_color);
    }

    public PlayStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        comingBgDrawable = R.drawable.play_status_button_bg_coming;
        comingTextColor = getResources().getColor(R.color.play_status_btn_coming_color);
        liveBgDrawable = R.drawable.play_status_button_bg_live;
        liveTextColor = getResources().getColor(R.color.play_status_btn_live_color);
        replayBgDrawable = R.drawable.play_status_button_bg_replay;
        replayTextColor = getResources().getColor(R.color.play_status_btn_replay_color);
        finishBgDrawable = R.drawable.play_status_button_bg_finish;
        finishTextColor = getResources().getColor(R.color.play_status_btn_finish_color);
        progressTextColor = getResources().getColor(R.color.play_status_btn_progress_color);
    }

    public PlayStatusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        comingBgDrawable = R.drawable.play_status_button_bg_coming;
        comingTextColor = getResources().getColor(R.color.play_status_btn_coming_color);
        liveBgDrawable = R.drawable.play_status_button_bg_live;
        liveTextColor = getResources().getColor(R.color.play_status_btn_live_color);
        replayBgDrawable = R.drawable.play_status_button_bg_replay;
        replayTextColor = getResources().getColor(R.color.play_status_btn_replay_color);
        finishBgDrawable = R.drawable.play_status_button_bg_finish;
        finishTextColor = getResources().getColor(R.color.play_status_btn_finish_color);
        progressTextColor = getResources().getColor(R.color.play_status_btn_progress_color);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        // Attaches the inflated views to this layout; binding is null until this runs, and every
        // other method dereferences it.
        binding = PlayStatusButtonBinding.inflate(inflater, this, true);
    }

    public boolean isProgressVisible() {
        // In the shown code, only status 3 makes the progress line visible.
        return binding.progress.getVisibility() == View.VISIBLE;
    }

    public void bindEpisode(@NonNull Episode episode) {

        // Both extras are hidden first because only the live case shows the animation again and
        // only the partly-watched case shows progress; without this, a rebound view would keep
        // stale extras.
        binding.playStatusAnim.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);

        // The locked check comes before the play status, so a locked episode shows the coming
        // style and status 5 whatever its play status is.
        if (EpisodeTypeUtils.isShouna(episode) && episode.isLockedForShouna()) {
            playStatus = 5;
            showStatus(getComingBgDrawable(), getComingTextColor(), 13, "未解锁");
            return;
        }

        // Play status values other than 0 and 1 all fall to the default branch, which chooses by
        // watch progress.
        switch (episode.getPlayStatus()) {
            case 0:
                playStatus = 0;
                showStatus(getComingBgDrawable(), getComingTextColor(), 13, "待直播");
                break;
            case 1:
                playStatus = 1;
                showStatus(getLiveBgDrawable(), getLiveTextColor(), 12, "直播中");
                setLiveIconVisibility(View.VISIBLE);
                startLiveAnimation();
                break;
            default:
                BaseEpisode.EpisodeWatch episodeWatch = episode.getEpisodeWatch();
                // With no watch record, the result is the same as a watched percent of 0: status
                // 2.
                if (episodeWatch == null) {
                    showStatus(getReplayBgDrawable(), getReplayTextColor(), 13,
                            episode.getMediaType() == 1 ? "去观看" : "看回放");
                    playStatus = 2;
                } else {
                    if (episode.getEpisodeWatch().getWatchedPercent() > 0) {
                        // Values from 0.99 up count as finished, so 0.995 gives status 4 while
                        // 0.985 stays in progress.
                        if (episode.getEpisodeWatch().getWatchedPercent() >= 0.99f) {
                            showStatus(getFinishBgDrawable(), getFinishTextColor(), 13, "已看完");
                            playStatus = 4;
                        } else {
                            showStatus(getReplayBgDrawable(), getReplayTextColor(), 13, "继续观看");
                            playStatus = 3;
                            // The cast truncates: 0.985 gives 98, and 0.004 gives 0, which the
                            // next check raises to 1 so a started episode never reads as 0
                            // percent.
                            int progress = (int) (episode.getEpisodeWatch().getWatchedPercent() * 100);
                            if (progress < 1) {
                                progress = 1;
                            }
                            binding.progress.setTextColor(getProgressTextColor());
                            // The doubled percent sign prints one literal percent after the
                            // number.
                            binding.progress.setText(String.format("已看 %s%%", progress));
                            binding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showStatus(getReplayBgDrawable(), getReplayTextColor(), 13,
                                episode.getMediaType() == 1 ? "去观看" : "看回放");
                        playStatus = 2;
                    }
                }
                break;
        }
    }

    public void showStatus(@DrawableRes int bgDrawable, @ColorInt int textColor, int textSize, CharSequence text) {
        binding.playStatusBg.setImageResource(bgDrawable);
        binding.playStatus.setTextColor(textColor);
        // TextView.setTextSize with a bare number uses scaled pixels; live uses 12, every other
        // state 13.
        binding.playStatus.setTextSize(textSize);
        binding.playStatus.setText(text);
    }

    public PlayStatusButton setLiveIconVisibility(int visibility) {
        binding.playStatusAnim.setVisibility(visibility);
        return this;
    }

    public void startLiveAnimation() {
        // One LoopTransformation is applied to static frames and, wrapped in
        // GifDrawableTransformation, to an animated GIF, so the live icon is handled the same
        // either way.
        LoopTransformation transformation = new LoopTransformation();
        ImageLoader.with(getContext())
                .load(R.drawable.play_status_live_anim)
                .transform(transformation)
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(transformation))
                .into(binding.playStatusAnim);
    }

    @DrawableRes
    public int getComingBgDrawable() {
        return comingBgDrawable;
    }

    @ColorInt
    public int getComingTextColor() {
        return comingTextColor;
    }

    @DrawableRes
    public int getFinishBgDrawable() {
        return finishBgDrawable;
    }

    @ColorInt
    public int getFinishTextColor() {
        return finishTextColor;
    }

    @DrawableRes
    public int getLiveBgDrawable() {
        return liveBgDrawable;
    }

    @ColorInt
    public int getLiveTextColor() {
        return liveTextColor;
    }

    /**
     * Returns the code from the most recent bindEpisode call.
     */
    public int getPlayStatus() {
        return playStatus;
    }

    @ColorInt
    public int getProgressTextColor() {
        return progressTextColor;
    }

    @DrawableRes
    public int getReplayBgDrawable() {
        return replayBgDrawable;
    }

    @ColorInt
    public int getReplayTextColor() {
        return replayTextColor;
    }

    @Override
    public void onDetachedFromWindow() {
        // The listener runs before super, while the view is still attached.
        if (detachListener != null) {
            detachListener.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Setters only store a value; bindEpisode reads them through the getters when it runs, so a
     * change shows after the next bindEpisode call.
     */
    public void setComingBgDrawable(@DrawableRes int comingBgDrawable) {
        this.comingBgDrawable = comingBgDrawable;
    }

    public void setComingTextColor(@ColorInt int comingTextColor) {
        this.comingTextColor = comingTextColor;
    }

    public void setDetachFromWindowListener(DetachListener detachListener) {
        this.detachListener = detachListener;
    }

    public void setFinishBgDrawable(@DrawableRes int finishBgDrawable) {
        this.finishBgDrawable = finishBgDrawable;
    }

    public void setFinishTextColor(@ColorInt int finishTextColor) {
        this.finishTextColor = finishTextColor;
    }

    public void setLiveTextColor(@ColorInt int liveTextColor) {
        this.liveTextColor = liveTextColor;
    }

    /**
     * Replaces the live background that status 1 uses.
     */
    public void setLivingBgDrawable(@DrawableRes int livingBgDrawable) {
        this.liveBgDrawable = livingBgDrawable;
    }

    public void setProgressTextColor(@ColorInt int replayTextColor) {
        this.progressTextColor = replayTextColor;
    }

    public void setReplayBgDrawable(@DrawableRes int replayBgDrawable) {
        this.replayBgDrawable = replayBgDrawable;
    }

    public void setReplayTextColor(@ColorInt int replayTextColor) {
        this.replayTextColor = replayTextColor;
    }

    public static interface DetachListener {

        void onDetachedFromWindow();
    }

}
