// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served): a plain
// vertical wheel that draws its items around the selected one, scrolls with a drag and settles on
// the nearest item, telling its listener which one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.WheelItemAdapter;
import unnamed.WheelSelectListener;

public class WheelView extends View {

    private WheelItemAdapter adapter;
    private WheelSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cyclic;
    private int visibleCount = 5;
    private int textColorCenter = 0xFF000000;
    private int textColorOut = 0xFFAAAAAA;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    /** How far the wheel is scrolled, in pixels from the first item. */
    private float totalScrollY;
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelItemAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        invalidate();
    }

    public WheelItemAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(WheelSelectListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count);
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    /** The size in sp, as the library takes it. */
    public void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(totalScrollY / itemHeight());
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void setCurrentItem(int index) {
        setTotalScrollY(index * itemHeight());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * Only flat text is drawn here, without the library wheel's divider lines or its curved look.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int first = (int) Math.floor((totalScrollY - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((totalScrollY + centerY) / itemHeight) + 1;
        int current = getCurrentItem();
        for (int i = first; i <= last; i++) {
            int index = cyclic ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - totalScrollY;
            paint.setColor(index == current ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float max = Math.max(0, count() - 1) * itemHeight();
                // A drag moves the wheel only by the finger's distance; the library's wheel also
                // keeps scrolling after a fling, which this stub does not.
                float scroll = totalScrollY + lastTouchY - event.getY();
                setTotalScrollY(cyclic ? scroll : Math.max(0, Math.min(max, scroll)));
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub jumps straight to the nearest item and calls the listener
                // at once, whereas the library animates the settle and tells the listener
                // afterwards.
                int index = getCurrentItem();
                setCurrentItem(index);
                if (listener != null && count() > 0) {
                    listener.onItemSelected(index);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
