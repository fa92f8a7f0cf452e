package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.gwy.question.R;

import unnamed.MarkRenderer;

/**
 * A paper's analysis video. The block stays hidden here; a report that looks the paper's episode
 * up (the course-set report) registers its own render for this data.
 */
public class AnalysisVideoRender extends ReportRender<AnalysisVideoRender.Data> {

    public AnalysisVideoRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    @Override
    public View createView(Data data) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_report_analysis_video, parent, false);
        view.setVisibility(View.GONE);
        return view;
    }

    public static class Data {
        public final String tiCourse;
        public final long paperId;

        public Data(String tiCourse, long paperId) {
            this.tiCourse = tiCourse;
            this.paperId = paperId;
        }
    }
}
