package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

    public View render(T data) {
        View view = createView(data);
        bindView(view, data);
        return view;
    }
}
