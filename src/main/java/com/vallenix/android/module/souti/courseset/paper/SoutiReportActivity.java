/*
 * Reuses the shared report screen for course-set report routes and swaps in a course-set renderer
 * for analysis-video items.
 */
package com.vallenix.android.module.souti.courseset.paper;

import android.os.Bundle;

import com.vallenix.android.gwy.question.exercise.report.AnalysisVideoRender;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.module.souti.courseset.render.SoutiAnalysisVideoRender;
import com.vallenix.android.router.annotation.Route;

@Route(value = {"/{tiCourse}/exercise/{exerciseId}/report", "/{tiCourse}/report"}, priority = 1)
public class SoutiReportActivity extends ReportActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps AnalysisVideoRender.Data items to SoutiAnalysisVideoRender; placed after
        // super.onCreate so the parent's setup has already run.
        renderAdapter.registerRender(AnalysisVideoRender.Data.class, SoutiAnalysisVideoRender.class);
    }
}
