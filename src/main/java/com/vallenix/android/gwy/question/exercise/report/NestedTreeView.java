/*
 * A tree list that asks its parent for up to the largest height a measure spec can hold, so it
 * lays out its whole content when placed inside a scrolling container.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.treeview.TreeViewList;

public class NestedTreeView extends TreeViewList {

    public NestedTreeView(Context context) {
        super(context);
    }

    public NestedTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedTreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 嵌套在滚动容器中时按全部内容高度测量
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
