/*
 * Places visible children in rows and skips GONE ones. onMeasure and onLayout walk the children
 * with the same wrap rule, so the layout uses the same positions that the height was measured
 * from. Both depend on each child's measured size from onMeasure.
 */
package com.vallenix.android.module.souti.base.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when one doesn't fit, with 10dp
 * between items and rows.
 */
public class OptionFlowLayout extends ViewGroup {

    public final int spacing;

    public OptionFlowLayout(Context context) {
        this(context, null);
    }

    public OptionFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp converted to pixels. For example, a density of 3 gives 30px.
        spacing = Math.round(10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows may use only the width inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x already includes the spacing after the previous child. Example: maxWidth 300,
            // spacing 30 and children 120 wide each. The first goes at 0 (x becomes 150), the
            // second fits because 150 + 120 = 270 (x becomes 300), and the third would reach 420,
            // so it wraps. The x > 0 test keeps a child wider than the row on its current row, so
            // no empty row is opened before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Rows plus their spacing, then the last row's height, then the vertical padding.
        // resolveSize then applies the parent's height constraint.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned. When this equals the measured width, the wrap points
        // match onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
