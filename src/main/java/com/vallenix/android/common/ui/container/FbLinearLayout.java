package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that builds its content once, from every constructor, through init(context,
 * inflater, attrs). Subclasses override init or one of the later steps it calls in turn (initView,
 * onInflate, initLayout, inflateLayout, inflateViews, initViews), calling super first.
 */
public class FbLinearLayout extends LinearLayout {

    public FbLinearLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initView(context, inflater, attrs);
    }

    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        onInflate(context, inflater, attrs);
    }

    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initLayout(context, inflater, attrs);
    }

    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateLayout(context, inflater, attrs);
    }

    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateViews(context, inflater, attrs);
    }

    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initViews(context, inflater, attrs);
    }

    public void initViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    /** Draws the gap between two shown children, from the bottom of one to the top of the next. */
    public interface SpaceRender {
        void render(Canvas canvas, int left, int top, int right, int bottom);
    }

    /** A band of the given colour and height at the top of each gap. */
    public static class DividerRender implements SpaceRender {
        public final Paint paint;
        public final int height;

        public DividerRender(Paint paint, int color, int height) {
            this.paint = paint;
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void render(Canvas canvas, int left, int top, int right, int bottom) {
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }

    public SpaceRender spaceRender;

    public void setSpaceRender(SpaceRender spaceRender) {
        this.spaceRender = spaceRender;
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (spaceRender == null) {
            return;
        }
        View previous = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (previous != null) {
                spaceRender.render(canvas, getPaddingLeft(), previous.getBottom(), getWidth() - getPaddingRight(), child.getTop());
            }
            previous = child;
        }
    }
}
