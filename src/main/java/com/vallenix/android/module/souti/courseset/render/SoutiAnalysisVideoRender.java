/*
 * Builds the analysis-video block for a report: it inflates a layout, keeps it hidden, and hands a
 * request for the paper's episodes to a SoutiVideoComponent, which draws the player and play
 * entry. The request's map step picks the episode and switches the block's visibility. An
 * overridden showEpisode then feeds the same episode, or its absence, into the score bar. The
 * request only starts when the component's load() subscribes to the observable passed in here.
 */
package com.vallenix.android.module.souti.courseset.render;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.AnalysisVideoRender;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.question.common.view.VideoScoreBarView;

import java.util.List;
import java.util.Map;

import unnamed.ActivityManager2;
import unnamed.ApiObservable;
import unnamed.DensityUtils;
import unnamed.MarkRenderer;
import unnamed.MediaApi;
import unnamed.StringUtils;

public class SoutiAnalysisVideoRender extends ReportRender<AnalysisVideoRender.Data> {
    public View videoView;

    public SoutiAnalysisVideoRender(Context context, MarkRenderer lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(AnalysisVideoRender.Data data) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied here. It
        // starts GONE until the map step below decides.
        videoView = LayoutInflater.from(context).inflate(R.layout.question_report_analysis_video, null);
        videoView.setVisibility(View.GONE);
        // The map runs on load()'s background thread, which is why the visibility changes below
        // are posted with runOnUi.
        ApiObservable<Episode> observable = MediaApi.getInstance().getPaperEpisodes("gwy", data.tiCourse,
                data.paperId + "", 6).map(rsp -> {
                    Map<Long, List<Episode>> episodesMap = rsp.getDataWhenSuccess();
                    Episode episode = null;
                    // Only the first episode listed under data.paperId is used. For example, with
                    // the map {42: [e1, e2]} and paperId 42 the result is e1; a null map or an
                    // empty list leaves it null.
                    if (episodesMap != null && StringUtils.isNotEmpty(episodesMap.get(data.paperId))) {
                        episode = episodesMap.get(data.paperId).get(0);
                    }
                    final Episode finalevent = episode;
                    // The video block is only shown when the paper has an episode
                    if (finalevent == null) {
                        ActivityManager2.getInstance().runOnUi(() -> videoView.setVisibility(View.GONE));
                    } else {
                        ActivityManager2.getInstance().runOnUi(() -> videoView.setVisibility(View.VISIBLE));
                    }
                    // A null result ends in the component's error path, where showEpisode gets
                    // null and the score bar is zeroed.
                    return finalevent;
                });
        ViewGroup layout = videoView.findViewById(R.id.analysis_video_wrapper);
        // Outline clipping needs API 21. The outline reads the view's current size on each call,
        // so the 8dp rounded corners follow resizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp(8));
                }
            });
            layout.setClipToOutline(true);
        }
        VideoScoreBarView scoreBar = videoView.findViewById(R.id.analysis_video_score_bar);
        // Uses the five-argument constructor, so fillParent is true and autoPlay is false; load()
        // starts the request right away.
        new SoutiVideoComponent(layout, markRenderer, observable, "gwy", data.tiCourse) {
            @Override
            public void showEpisode(Episode episode) {
                super.showEpisode(episode);
                // A null episode sets the score to 0.0; otherwise the bar takes its values from
                // the episode.
                ActivityManager2.getInstance().runOnUi(() -> {
                    if (episode == null) {
                        scoreBar.setScore(0.0f, 0);
                    } else {
                        scoreBar.setEpisode(episode, true);
                    }
                });
            }
        }.load();
        return videoView;
    }
}
