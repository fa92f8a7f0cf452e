package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.BaseKeypointReport;

import unnamed.DensityUtils2;
import unnamed.MarkRenderer;

/** The keypoints that the exercise touched, each with its capacity. */
public class CapacityChangeRender extends ReportRender<CapacityChangeRender.Data> {

    public CapacityChangeRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    @Override
    public View createView(Data data) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils2.dp2px(15f);
        list.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setText("能力变化");
        list.addView(title);
        if (data.keypoints != null) {
            for (BaseKeypointReport<?> keypoint : data.keypoints) {
                TextView row = new TextView(context);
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
