/*
 * Header card pointing back to the episode last watched in a lecture. bind stores the course
 * prefix, lecture and episode, sets the title, wires the jump action and shows watch progress.
 * onExposure then reports an exposure from those stored fields, so bind must run first.
 */
package com.vallenix.android.ke.my.detail.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.databinding.MyLectureDetailLastWatchEpisodeCardBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.HeaderItem;
import unnamed.CourseTrackHelper;

public class MyLectureLastWatchEpisodeCard extends FbLinearLayout implements HeaderItem {
    public MyLectureDetailLastWatchEpisodeCardBinding binding;
    public String coursePrefix;
    public Lecture lecture;
    public Episode episode;

    public MyLectureLastWatchEpisodeCard(Context context) {
        super(context);
    }

    public MyLectureLastWatchEpisodeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLectureLastWatchEpisodeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = MyLectureDetailLastWatchEpisodeCardBinding.inflate(inflater, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getIndex() {
        return 3;
    }

    public void bind(@NonNull String coursePrefix,
                     @NonNull Lecture lecture,
                     @NonNull Episode episode,
                     Callback<Long> episodeClickCallback) {
        this.coursePrefix = coursePrefix;
        this.lecture = lecture;
        this.episode = episode;
        binding.title.setText(episode.getTitle());
        // The episode id goes to the callback, which may be null; the card itself does no
        // navigation.
        binding.toEpisode.setOnClickListener(v -> {
            if (episodeClickCallback != null) {
                episodeClickCallback.accept(episode.getId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Progress shows only for play status 3, and getEpisodeWatch must then be non-null. Any
        // other status hides the progress text.
        if (episode.getPlayStatus() == 3) {
            // Anything at or above 0.99 counts as finished, so 0.995 shows the finished text
            // rather than 99%.
            if (episode.getEpisodeWatch().getWatchedPercent() >= 0.99f) {
                binding.watchProgress.setText("已看完");
            } else {
                // The cast truncates: 0.987 gives 98, and values under 0.01 give 0, which is then
                // raised to 1. In "%%", the doubled sign prints a literal percent.
                int percent = (int) (episode.getEpisodeWatch().getWatchedPercent() * 100);
                if (percent < 1) {
                    percent = 1;
                }
                binding.watchProgress.setText(String.format("已看 %s%%", percent));
            }
            binding.watchProgress.setVisibility(VISIBLE);
        } else {
            binding.watchProgress.setVisibility(GONE);
        }
    }

    @Override
    public void onExposure() {
        // Passes the episode id in the slot where the title card passes -1.
        CourseTrackHelper.trackExposure(coursePrefix, lecture.getTitle(), lecture.getId(), episode.getId(), "course.lastview");
    }

    public View getView() {
        return this;
    }
}
