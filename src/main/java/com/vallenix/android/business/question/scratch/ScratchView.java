package com.vallenix.android.business.question.scratch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The scratch pad's canvas: draws the strokes its callback holds, the first getDrawCount() of
 * them that are visible, then the stroke being drawn.
 */
public class ScratchView extends View {
    public DrawCallback drawCallback;

    public ScratchView(Context context) {
        super(context);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawCallback callback = drawCallback;
        if (callback == null || callback.getPaths() == null) {
            return;
        }
        Paint paint = callback.getPaint();
        List<Path> paths = callback.getPaths();
        List<Boolean> visibility = callback.getPathVisibility();
        int count = Math.min(callback.getDrawCount(), paths.size());
        // Strokes are drawn from the newest clear on; everything before it was cleared.
        int start = 0;
        for (int i = 0; i < count; i++) {
            if (paths.get(i) == ScratchFragment.EMPTY_PATH) {
                start = i + 1;
            }
        }
        for (int i = start; i < count; i++) {
            if (visibility == null || i >= visibility.size() || visibility.get(i)) {
                canvas.drawPath(paths.get(i), paint);
            }
        }
        if (callback.getCurrentPath() != null) {
            canvas.drawPath(callback.getCurrentPath(), paint);
        }
    }

    /** What the canvas draws. */
    public abstract static class DrawCallback {
        public abstract Path getCurrentPath();

        public abstract List<Boolean> getPathVisibility();

        public abstract int getDrawCount();

        public abstract Paint getPaint();

        public abstract List<Path> getPaths();

        public void attach(ScratchView view) {
            view.drawCallback = this;
            view.invalidate();
        }
    }
}
