/*
 * Lists the exercise's keypoints in a block titled 能力变化, one text row per keypoint joining its
 * name and capacity value. A null or empty array leaves only the title.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.BaseKeypointReport;

import unnamed.MarkRenderer;

/** The keypoints that the exercise touched, each with its capacity. */
public class CapacityChangeRender extends ReportRender<CapacityChangeRender.Data> {

    public CapacityChangeRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    @Override
    public View createView(Data data) {
        LinearLayout list = block("能力变化");
        // Null keypoints are skipped, so the block keeps just its title.
        if (data.keypoints != null) {
            for (BaseKeypointReport<?> keypoint : data.keypoints) {
                TextView row = new TextView(context);
                // A keypoint named "X" with capacity 3 reads "X  能力值 3".
                row.setText(keypoint.getName() + "  能力值 " + keypoint.getCapacity());
                list.addView(row);
            }
        }
        return list;
    }

    public static class Data {
        public final BaseKeypointReport<?>[] keypoints;

        public Data(BaseKeypointReport<?>[] keypoints) {
            this.keypoints = keypoints;
        }
    }
}
