/*
 * Lays out a padded horizontal row with one equal-width cell per item. Each cell holds a 24sp
 * value above a 12sp label, centred horizontally.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DensityUtils2;
import unnamed.MarkRenderer;

/** A row of figures, each a value over its label (highest and average rate, share beaten). */
public class ScoreStatisticsRender extends ReportRender<ScoreStatisticsRender.Data> {

    public ScoreStatisticsRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    @Override
    public View createView(Data data) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DensityUtils2.dp2px(15f);
        row.setPadding(padding, padding, padding, padding);
        // Each item needs at least two entries; a shorter array throws
        // ArrayIndexOutOfBoundsException at item[1].
        for (CharSequence[] item : data.items) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView value = new TextView(context);
            value.setTextSize(24);
            value.setText(item[1]);
            TextView label = new TextView(context);
            label.setTextSize(12);
            label.setText(item[0]);
            cell.addView(value);
            cell.addView(label);
            // Width 0 with weight 1 splits the row evenly, so three items take a third each.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    public static class Data {
        /** Each item: its label, then its value. */
        public final CharSequence[][] items;

        public Data(CharSequence[][] items) {
            this.items = items;
        }
    }
}
