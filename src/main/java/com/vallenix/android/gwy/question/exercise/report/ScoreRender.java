/*
 * Fills the report's header panel. createView makes a ReportScorePanel, and bindView sets its
 * score line, rate and difficulty, then adds one info row per Data.Info in the order they were
 * appended. Callers build Data from score texts and chain append for rows such as the exercise
 * type and hand-in time, with formatTime for timestamps.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.vallenix.android.business.question.view.report.ReportScorePanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.MarkRenderer;

/** The report's head: the score (or correct count) over the total on an arc, difficulty and info rows. */
public class ScoreRender extends ReportRender<ScoreRender.Data> {

    public ScoreRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    public static String formatTime(long time) {
        // time is milliseconds since the epoch, as java.util.Date takes them, and is shown in the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    @Override
    public View createView(Data data) {
        return new ReportScorePanel(context);
    }

    @Override
    public void bindView(View view, Data data) {
        // A view not made by createView is left unchanged.
        if (!(view instanceof ReportScorePanel)) {
            return;
        }
        ReportScorePanel panel = (ReportScorePanel) view;
        // setScore returns the panel, so setDifficulty chains onto it.
        panel.setScore(data.scoreTitle, data.score, data.totalScore, data.scoreRate).setDifficulty(data.difficulty);
        for (Data.Info info : data.infos) {
            panel.addAdditionInfo(info.icon, info.title, info.content);
        }
    }

    public static class Data {
        public final String scoreTitle;
        public final String score;
        public final String totalScore;
        /**
         * In the prime-manual report this is score divided by full mark, and 0 while unmarked.
         */
        public final float scoreRate;
        public final double difficulty;
        /**
         * Filled by append; bindView adds the rows in this order.
         */
        public final List<Info> infos = new ArrayList<>();
        /** The scoring rules that the shenlun report shows on its icon; empty for the built-in text. */
        public String scoreRule;

        public Data(String scoreTitle, String score, String totalScore, float scoreRate, double difficulty) {
            this.scoreTitle = scoreTitle;
            this.score = score;
            this.totalScore = totalScore;
            this.scoreRate = scoreRate;
            this.difficulty = difficulty;
        }

        /**
         * Returns this so several rows can be chained.
         */
        public Data append(@DrawableRes int icon, String title, String content) {
            infos.add(new Info(icon, title, content));
            return this;
        }

        public static class Info {
            public final int icon;
            public final String title;
            public final String content;

            public Info(int icon, String title, String content) {
                this.icon = icon;
                this.title = title;
                this.content = content;
            }
        }
    }
}
