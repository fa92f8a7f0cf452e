package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DensityUtils2;
import unnamed.MarkRenderer;

/**
 * One block of the exercise report: makes its view from its data, then fills it. The report's
 * RenderManager picks the render by the data's class and adds the view to the report's content.
 */
public abstract class ReportRender<T> {
    public final Context context;
    public final MarkRenderer markRenderer;
    public final ViewGroup parent;

    public ReportRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        this.context = context;
        this.markRenderer = markRenderer;
        this.parent = parent;
    }

    public abstract View createView(T data);

    public void bindView(View view, T data) {
    }

    /** A vertical block with the report's 15dp padding, headed by the title when there is one. */
    protected LinearLayout block(String title) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils2.dp2px(15f);
        view.setPadding(padding, padding, padding, padding);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setTextSize(16);
            titleView.setText(title);
            view.addView(titleView);
        }
        return view;
    }

    public View render(T data) {
        View view = createView(data);
        bindView(view, data);
        return view;
    }
}
