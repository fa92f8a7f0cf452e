package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.VideoScoreBarViewBinding;

/**
 * The score line under an explanation video: the five-grade average score as stars and text, and
 * how many people rated it.
 */
public class VideoScoreBarView extends FrameLayout {

    public VideoScoreBarViewBinding binding;

    public VideoScoreBarView(@NonNull Context context) {
        this(context, null);
    }

    public VideoScoreBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_score_bar_view, this, true);
        binding = VideoScoreBarViewBinding.bind(getChildAt(0));
    }

    /**
     * Shows the episode's rating. Without rating stats, or for a viewer who can't play the video,
     * the bar shows no score.
     */
    public void setEpisode(Episode episode, boolean canPlay) {
        EpisodeCommentStat stat = episode != null ? episode.getEpisodeStat() : null;
        if (stat == null || !canPlay) {
            setScore(0f, 0);
            return;
        }
        setScore(stat.fiveGradeAvgScore, stat.scoreCount);
    }

    public void setScore(float score, int scoreCount) {
        binding.scoreBar.setScore(score);
        binding.scoreTextView.setText(score > 0 ? String.format("%.1f", score) : "暂无评分");
        binding.commentCountView.setText(String.format("%s人评价", scoreCount));
    }
}
