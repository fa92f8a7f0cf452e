package com.vallenix.android.gwy.question.exercise.report.shenlun;

import android.os.Bundle;

import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.router.annotation.Route;

/**
 * The report of a shenlun exercise: the common report, whose score panel also carries the icon
 * that opens the scoring rules. Neither route names the course, so it is shenlun unless a
 * tiCourse parameter says otherwise.
 */
@Route(value = {"/shenlun/exercise/{exerciseId}/report", "/shenlun/report"}, priority = 2)
public class ShenlunReportActivity extends ReportActivity {

    {
        tiCourse = "shenlun";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report arrives after onCreate, so its score is drawn by the shenlun render.
        renderAdapter.register(ScoreRender.Data.class, ShenlunScoreRender.class);
    }
}
