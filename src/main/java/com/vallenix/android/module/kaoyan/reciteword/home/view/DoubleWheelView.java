/*
 * Shows two wheel pickers side by side that scroll together. The left wheel is the primary one and
 * takes 2.5 parts of the width against 1 for the right. Each wheel holds a link to the other, so
 * any change to one wheel's scroll offset is copied to its partner. setData creates the wheels on
 * its first call only, then on every call gives them new adapters and sets both to the same start
 * index. Each wheel also draws a rounded highlight bar just below its centre row, wider on the
 * primary wheel.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.vallenix.android.module.kaoyan.reciteword.R;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.WheelItemAdapter;
import unnamed.WheelSelectListener;

public class DoubleWheelView extends LinearLayout {
    public InnerWheelView leftWheel;
    public InnerWheelView rightWheel;

    public DoubleWheelView(@NonNull Context context) {
        super(context);
    }

    public DoubleWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleWheelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The adapter reads the list directly rather than a copy, and a null list counts as zero
     * items; both wheels are given the same selection listener.
     */
    public final void setupWheel(InnerWheelView wheelView, final List<String> data, WheelSelectListener selectedListener, InnerWheelView link) {
        wheelView.setAdapter(new WheelItemAdapter<String>() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public String getItem(int index) {
                return data.get(index);
            }
        });
        wheelView.setOnItemSelectedListener(selectedListener);
        wheelView.linkWheel(link);
    }

    public static class InnerWheelView extends WheelView {
        public final RectF rect = new RectF();
        /**
         * The bar sizes are converted to pixels once, when each wheel is built.
         */
        public final int narrowHighlightW = DensityUtils.dpToPx(14);
        public final int narrowHighlightH = DensityUtils.dpToPx(4);
        public final int wideHighlightW = DensityUtils.dpToPx(40);
        public final int wideHighlightH = DensityUtils.dpToPx(4);
        public final Paint highlightPaint = new Paint();
        public WheelView link;
        public boolean primary;

        public InnerWheelView(Context context, boolean isPrimary) {
            // Delegates so the paint setup runs, and only then sets primary, so primary is still
            // false while that constructor runs.
            this(context, null);
            this.primary = isPrimary;
        }

        public InnerWheelView(Context context, AttributeSet attrs) {
            super(context, attrs);
            highlightPaint.setColor(getResources().getColor(R.color.fb_blue));
            highlightPaint.setAntiAlias(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A primary wheel gets the 40×4 dp bar, the other wheel the 14×4 dp bar.
            int hw = primary ? wideHighlightW : narrowHighlightW;
            int hh = primary ? wideHighlightH : narrowHighlightH;
            // With no adapter or no items there is no centre row, so no bar is drawn.
            if (getAdapter() == null || getAdapter().getCount() <= 0) {
                return;
            }
            // Highlight bar is drawn centered, just below the middle row's text
            int left = (getWidth() - hw) / 2;
            // Offsets by half the 15 sp text size; for example, with a height of 500 px and 15 sp
            // at 45 px, top is 250 + 22 = 272. With a width of 300 px and a 120 px bar, left is
            // 90.
            int top = getHeight() / 2 + DensityUtils.sp2px(15) / 2;
            rect.set(left, top, left + hw, top + hh);
            // A corner radius of half the bar height gives the bar fully rounded ends.
            canvas.drawRoundRect(rect, hh / 2, hh / 2, highlightPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // 两个滚轮联动，主动绘制
            if (link != null && link.getTotalScrollY() != getTotalScrollY()) {
                // The partner is synced before super handles the touch, and is redrawn with
                // invalidate, since touch events arrive on the UI thread.
                link.setTotalScrollY(getTotalScrollY());
                link.invalidate();
            }
            return super.onTouchEvent(event);
        }

        @Override
        public void setTotalScrollY(float totalScrollY) {
            // Copying to the partner calls the partner's setTotalScrollY. The partner then finds
            // both values equal and stops, so the sync goes one hop and does not loop.
            super.setTotalScrollY(totalScrollY);
            // 两个滚轮联动，被动绘制
            if (link != null && link.getTotalScrollY() != getTotalScrollY()) {
                link.setTotalScrollY(getTotalScrollY());
                // Uses postInvalidate, which queues the redraw and can be called from any thread.
                link.postInvalidate();
            }
        }

        public void linkWheel(WheelView another) {
            link = another;
        }
    }


    public final InnerWheelView createWheel(boolean isPrimary, OnTouchListener touchListener) {
        InnerWheelView wheelView = new InnerWheelView(getContext(), isPrimary);
        // Width 0 with weights 2.5 and 1 splits the row's width; for example, 350 px gives 250 px
        // to the left wheel and 100 px to the right.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, isPrimary ? 2.5f : 1f);
        addView(wheelView, params);
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextColorCenter(getResources().getColor(R.color.fb_black));
        wheelView.setTextColorOut(getResources().getColor(R.color.fb_gray_enabled));
        wheelView.setTextSize(15f);
        wheelView.setTypeface(Typeface.DEFAULT);
        wheelView.setLineSpacingMultiplier(3.5f);
        wheelView.setOnTouchListener(touchListener);
        return wheelView;
    }

    public void setData(List<String> primaryData, List<String> connectedData, int defColumnStartPosition, OnTouchListener touchListener, WheelSelectListener selectedListener) {
        // Wheels are created only on the first call; later calls reuse them and just replace their
        // adapters and listeners.
        if (leftWheel == null) {
            leftWheel = createWheel(true, touchListener);
            rightWheel = createWheel(false, touchListener);
        }
        setupWheel(leftWheel, primaryData, selectedListener, rightWheel);
        setupWheel(rightWheel, connectedData, selectedListener, leftWheel);
        // Both wheels start at the same index, since their scroll offsets are kept equal anyway.
        leftWheel.setCurrentItem(defColumnStartPosition);
        rightWheel.setCurrentItem(defColumnStartPosition);
    }
}
